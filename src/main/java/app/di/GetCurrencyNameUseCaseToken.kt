package app.di

import app.usecase2.GetCurrencyNameUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetCurrencyNameUseCase
class GetCurrencyNameUseCaseToken : o_2<GetCurrencyNameUseCase>()
