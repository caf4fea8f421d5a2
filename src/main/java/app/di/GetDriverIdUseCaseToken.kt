package app.di

import app.usecase2.GetDriverIdUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetDriverIdUseCase
class GetDriverIdUseCaseToken : o_2<GetDriverIdUseCase>()
