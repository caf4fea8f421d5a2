/*
 * Builds a GetCurrencyNameUseCase over the CountryCitiesApi2 resolved from the ProviderScope.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.usecase2.GetCurrencyNameUseCase
import app.driver2.DriverApi

class GetCurrencyNameUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        // The key pairs the generic type from GetCurrencyNameCountriesApiToken's supertype with
        // the raw CountryCitiesApi2 class.
        val countriesApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(GetCurrencyNameCountriesApiToken().superType()), DriverApi.CountryCitiesApi2::class.java),
            null,
        )
        return GetCurrencyNameUseCase(
            countriesApi = countriesApi,
        )
    }
}
