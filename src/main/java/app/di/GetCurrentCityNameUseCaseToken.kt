package app.di

import app.usecase2.GetCurrentCityNameUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetCurrentCityNameUseCase
class GetCurrentCityNameUseCaseToken : o_2<GetCurrentCityNameUseCase>()
