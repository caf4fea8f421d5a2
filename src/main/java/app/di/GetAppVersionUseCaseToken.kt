package app.di

import app.usecase2.GetAppVersionUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetAppVersionUseCase
class GetAppVersionUseCaseToken : o_2<GetAppVersionUseCase>()
