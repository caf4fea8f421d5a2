package app.di

import app.usecase2.GetDriverPhoneUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetDriverPhoneUseCase
class GetDriverPhoneUseCaseToken : o_2<GetDriverPhoneUseCase>()
