/*
 * Supplies GetCourierNavigatorsUseCase, which CourierNavigatorsDependenciesProvider and
 * IsCourierNavigatorDisabledUseCaseProvider both look up from the container.
 */
package app.courier.di

import app.driver2.DriverApi
import binding.BindingProviderScope
import courier.navigator.GetCourierNavigatorsUseCase
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object GetCourierNavigatorsUseCaseProvider : Function1<BindingProviderScope, GetCourierNavigatorsUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): GetCourierNavigatorsUseCase {
        // The parameter named contactsSection is filled with the CourierCareApi section.
        return GetCourierNavigatorsUseCase(
            contactsSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.CourierCareApi>() {}.superType()),
                    DriverApi.CourierCareApi::class.java
                ),
                null
            )
        )
    }
}
