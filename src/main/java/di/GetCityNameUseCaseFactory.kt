/*
 * Builds a GetCityNameUseCase from a ProfileApi and a CountryCitiesApi2. Each is looked up in the
 * ProviderScope under a key made of the token's generic type and the raw class.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.usecase2.GetCityNameUseCase
import app.driver2.DriverApi

class GetCityNameUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val profileApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(GetCityNameProfileApiToken().superType()), DriverApi.ProfileApi::class.java),
            null,
        )
        val countriesApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(GetCityNameCountriesApiToken().superType()), DriverApi.CountryCitiesApi2::class.java),
            null,
        )
        // Both lookups run first, profile before countries, and then each is bound to its
        // parameter by name.
        return GetCityNameUseCase(
            profileInfoSection = profileApi,
            countryCitiesSection = countriesApi,
        )
    }
}
