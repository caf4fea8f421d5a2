package app.di

import currency.GetCurrencyCodeUseCase
import gh.o_2

/** Keys the currency code use case that CreateEditFilterPresenter gets from DocumentFactory. */
class GetCurrentCityNameTypeKey : o_2<GetCurrencyCodeUseCase>()
