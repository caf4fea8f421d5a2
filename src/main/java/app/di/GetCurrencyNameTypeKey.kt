package app.di

import app.usecase2.GetCurrencyNameUseCase
import gh.o_2

class GetCurrencyNameTypeKey : o_2<GetCurrencyNameUseCase>()
