/*
 * Produces a CourierNavigatorPresenter from the main dispatcher and four container lookups keyed
 * by tokens JA to JD. For each lookup, TypeReferences.fromType wraps the token's type and pairs it
 * with the dependency's Class in a TypeKey. The key is then passed to container.get with null as
 * the second argument.
 */
package app.courier.di

import binding.BindingProviderScope
import courier.navigation.CourierNavigatorPresenter
import courier.navigator.GetCourierNavigatorsUseCase
import app.platform.DeviceInfoProvider
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import types.TypeKey
import types.TypeReferences

internal object ProvisionFactoryJ: Function1<BindingProviderScope, CourierNavigatorPresenter> {
    override fun invoke(bindProvider: BindingProviderScope): CourierNavigatorPresenter {
        // Only the main dispatcher is passed here. Unlike the phone and payment factories, no IO
        // dispatcher is requested.
        return CourierNavigatorPresenter(
            bindProvider.getMainDispatcher(),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenJA()) { this.type }), GetCourierNavigatorsUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenJB()) { this.type }), GetSettingsNavigatorUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenJC()) { this.type }), OpenSettingsUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenJD()) { this.type }), DeviceInfoProvider::class.java), null),
        )
    }
}
