/*
 * Builds GetCourierCityNameUseCase from two API sections that are fetched one after the other from
 * the container. The first is profile info and the second is the country and cities section.
 */
package app.courier.di

import app.courier.usecase.GetCourierCityNameUseCase
import app.driver2.DriverApi
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object GetCourierCityNameUseCaseProvider : Function1<BindingProviderScope, GetCourierCityNameUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): GetCourierCityNameUseCase {
        // The profile lookup runs before the country cities lookup because of argument order. This
        // is the same pair of dependencies that GetCourierCountryCodeUseCaseProvider resolves, so
        // a change to either section's binding affects both use cases.
        return GetCourierCityNameUseCase(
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
