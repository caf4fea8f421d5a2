/*
 * Resolves a CourierOrdersApi and then a StringProvider from the scope, each keyed by its token's
 * superType() plus the class literal, and returns a new view model on every invoke.
 */
package app.courier.di

import app.driver2.DriverApi.CourierOrdersApi
import app.resources.StringProvider
import app.notification2.BindingProviderScope
import quatato.CourierQuataToViewModel
import types.TypeKey
import types.TypeReferences

/**
 * Produces the QuataTo view model and uses no dispatcher. Both lookups go
 * straight into its constructor, in order.
 */
internal object DriverInfoFeatureFactory : Function1<BindingProviderScope, CourierQuataToViewModel> {

    override fun invoke(provider: BindingProviderScope): CourierQuataToViewModel {

        // Despite its name, DriverInfoProfileTypeToken has CourierOrdersApi as its type argument,
        // matching the class literal beside it.
        val courierOrdersApi = provider.direct().instance(TypeKey(TypeReferences.typeToken(DriverInfoProfileTypeToken().superType()), CourierOrdersApi::class.java), null)
        val stringProvider = provider.direct().instance(TypeKey(TypeReferences.typeToken(DriverInfoOrderTypeToken().superType()), StringProvider::class.java), null)

        return CourierQuataToViewModel(
            courierOrdersApi,
            stringProvider
        )
    }
}
