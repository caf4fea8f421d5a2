/*
 * Supplies GetCourierCountryCodeUseCase by resolving the profile info section and the country
 * cities section from the container, in that order, on every invoke.
 */
package app.courier.di

import app.courier.usecase.GetCourierCountryCodeUseCase
import app.driver2.DriverApi
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object GetCourierCountryCodeUseCaseProvider : Function1<BindingProviderScope, GetCourierCountryCodeUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): GetCourierCountryCodeUseCase {
        // These are the same two lookups GetCourierCityNameUseCaseProvider makes. Each lookup
        // builds its TypeKey from an anonymous TypeReference subclass so the generic type is kept
        // alongside the raw class.
        return GetCourierCountryCodeUseCase(
            profileInfoSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.ProfileInfoApi2>() {}.superType()),
                    DriverApi.ProfileInfoApi2::class.java
                ),
                null
            ),
            countryCitiesSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.CountryCitiesApi2>() {}.superType()),
                    DriverApi.CountryCitiesApi2::class.java
                ),
                null
            )
        )
    }
}
