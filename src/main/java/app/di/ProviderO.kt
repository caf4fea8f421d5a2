/*
 * Factory that builds a CancelOrderUseCase from an active order section under the OrderApi
 * qualifier and a location provider under LocationSource, both resolved from the ProviderScope.
 */
package app.di

import app.order.usecase.CancelOrderUseCase
import app.driver2.DriverApi
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.platform.LocationSource

class ProviderO : Lambda<CancelOrderUseCase>(1), Function1<ProviderScope, CancelOrderUseCase> {
    override fun invoke(provider: ProviderScope): CancelOrderUseCase {
        // The order section resolves before the location provider because named arguments evaluate
        // in written order; each call returns a new instance.
        return CancelOrderUseCase(
            activeOrderSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(DpTypeToken0().type()),
                    qualifier = DriverApi.OrderApi::class.java
                ),
                null
            ),
            locationProvider = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(EpTypeToken().type()),
                    qualifier = LocationSource::class.java
                ),
                null
            )
        )
    }
}
