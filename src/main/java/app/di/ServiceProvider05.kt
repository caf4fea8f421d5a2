/*
 * Produces a SectorQueueEnqueuer wired to the DriverApi.SupportApi found in the scope's container
 * under the SupportApiTypeToken type and the SupportApi class.
 */
package app.di

import app.driver2.DriverApi
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import queue.SectorQueueEnqueuer

/**
 * The arity 1 tells Lambda that invoke takes one ProviderScope.
 */
class ServiceProvider05 : Lambda<SectorQueueEnqueuer>(1), Function1<ProviderScope, SectorQueueEnqueuer> {
    override fun invoke(scope: ProviderScope): SectorQueueEnqueuer {
        return SectorQueueEnqueuer(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        SupportApiTypeToken().type()
                    ),
                    DriverApi.SupportApi::class.java,
                ), null,
            )
        )
    }
}
