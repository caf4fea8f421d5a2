package app.di

import app.usecase2.GetCurrentCityNameUseCase
import gh.o_2

class GetCurrentCityNameTypeKey : o_2<GetCurrentCityNameUseCase>()
