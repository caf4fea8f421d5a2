package app.di

import app.usecase2.UpdateDriverPhoneUseCase
import gh.o_2

// Token for resolving: app.usecase2.UpdateDriverPhoneUseCase
class UpdateDriverPhoneUseCaseToken : o_2<UpdateDriverPhoneUseCase>()
