/*
 * Creates a GetCurrencySymbolUseCase from two scope.c().d values in argument order:
 * DriverApi.ProfileApi with CurrencyProfileApiToken, then DriverApi.CountryCitiesApi2 with
 * CurrencyCountryCitiesToken, each wrapped in d_2 alongside its class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetCurrencySymbolUseCase
import eh.j
import gh.d_2
import gh.r_2

class Provider18 : Function1<j, Any> {
    override fun invoke(scope: j): Any = GetCurrencySymbolUseCase(
        scope.c().d(
            d_2(
                r_2.d(CurrencyProfileApiToken().a()),
                DriverApi.ProfileApi::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(CurrencyCountryCitiesToken().a()),
                DriverApi.CountryCitiesApi2::class.java
            ), null
        )
    )
}
