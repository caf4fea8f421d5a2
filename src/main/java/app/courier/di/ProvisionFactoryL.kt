/*
 * Builds a CourierPhoneVerificationPresenter from the main and IO dispatchers and two DriverApi
 * services, CourierCareApi and PhoneVerificationApi. Each service is resolved by a TypeKey derived
 * from its token.
 */
package app.courier.di

import binding.BindingProviderScope
import app.driver2.DriverApi
import phoneverification.CourierPhoneVerificationPresenter
import types.TypeKey
import types.TypeReferences

internal object ProvisionFactoryL: Function1<BindingProviderScope, CourierPhoneVerificationPresenter> {
    override fun invoke(bindProvider: BindingProviderScope): CourierPhoneVerificationPresenter {
        // A new presenter is built on each invoke. Argument order must match the constructor: main
        // dispatcher, IO dispatcher, care API, verification API.
        return CourierPhoneVerificationPresenter(
            bindProvider.getMainDispatcher(),
            bindProvider.getIoDispatcher(),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenLA()) { this.type }), DriverApi.CourierCareApi::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenLB()) { this.type }), DriverApi.PhoneVerificationApi::class.java), null),
        )
    }
}
