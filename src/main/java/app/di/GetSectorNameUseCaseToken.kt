package app.di

import app.usecase2.GetSectorNameUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetSectorNameUseCase
class GetSectorNameUseCaseToken : o_2<GetSectorNameUseCase>()
