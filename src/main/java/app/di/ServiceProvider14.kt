/*
 * Supplies a DeliveryIdleCompletedObserver that receives the DriverApi.ParcelOrderApi resolved
 * from the scope's container by ParcelOrderApiTypeToken's type and the ParcelOrderApi class.
 */
package app.di

import app.driver2.DriverApi
import app.delivery.idle.DeliveryIdleCompletedObserver
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ServiceProvider14 : Lambda<DeliveryIdleCompletedObserver>(1), Function1<ProviderScope, DeliveryIdleCompletedObserver> {
    override fun invoke(scope: ProviderScope): DeliveryIdleCompletedObserver {
        // No instance is kept here, so every invoke yields a new observer.
        return DeliveryIdleCompletedObserver(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        ParcelOrderApiTypeToken().type()
                    ),
                    DriverApi.ParcelOrderApi::class.java,
                ), null,
            )
        )
    }
}
