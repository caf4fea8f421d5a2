package app.courier.di

import app.driver2.DriverApi.CourierOrdersApi
import app.resources.StringProvider
import app.notification2.BindingProviderScope
import quatato.ReplenishmentSource
import types.TypeKey
import types.TypeReferences

/**
 * Produces a ReplenishmentSource rather than a view model and uses no dispatcher. Both lookups go
 * straight into its constructor, in order.
 */
internal object DriverInfoFeatureFactory : Function1<BindingProviderScope, ReplenishmentSource> {

    override fun invoke(provider: BindingProviderScope): ReplenishmentSource {

        val courierOrdersApi = provider.direct().instance(TypeKey(TypeReferences.typeToken(DriverInfoProfileTypeToken().superType()), CourierOrdersApi::class.java), null)
        val stringProvider = provider.direct().instance(TypeKey(TypeReferences.typeToken(DriverInfoOrderTypeToken().superType()), StringProvider::class.java), null)

        return ReplenishmentSource(
            courierOrdersApi,
            stringProvider
        )
    }
}
