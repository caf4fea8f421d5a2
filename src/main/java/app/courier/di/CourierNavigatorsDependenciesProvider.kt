/*
 * Bundles the navigators use case and device information into one CourierNavigatorsDependencies
 * value. Both are resolved from the container each time invoke runs.
 */
package app.courier.di

import app.platform.DeviceInfoProvider
import binding.BindingProviderScope
import courier.navigator.CourierNavigatorsDependencies
import courier.navigator.GetCourierNavigatorsUseCase
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * As a stateless singleton Function1, it can be handed to the binding code wherever a function
 * from BindingProviderScope to CourierNavigatorsDependencies is expected.
 */
internal object CourierNavigatorsDependenciesProvider : Function1<BindingProviderScope, CourierNavigatorsDependencies> {

    override fun invoke(bindProvider: BindingProviderScope): CourierNavigatorsDependencies {
        // GetCourierNavigatorsUseCase is the type GetCourierNavigatorsUseCaseProvider produces.
        // DeviceInfoProvider fills the parameter named appDataProvider.
        return CourierNavigatorsDependencies(
            getNavigatorsUseCase = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<GetCourierNavigatorsUseCase>() {}.superType()),
                    GetCourierNavigatorsUseCase::class.java
                ),
                null
            ),
            appDataProvider = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DeviceInfoProvider>() {}.superType()),
                    DeviceInfoProvider::class.java
                ),
                null
            )
        )
    }
}
