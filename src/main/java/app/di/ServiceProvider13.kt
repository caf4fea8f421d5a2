/*
 * Creates a ChangeDriverStateUseCase from two container lookups, the driver state API and the
 * order store API. Each lookup is keyed by a token's type together with its DriverApi class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.ChangeDriverStateUseCase
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ServiceProvider13 : Lambda<ChangeDriverStateUseCase>(1), Function1<ProviderScope, ChangeDriverStateUseCase> {
    override fun invoke(scope: ProviderScope): ChangeDriverStateUseCase {
        // The driver state API is resolved before the order store API, following the constructor's
        // parameter order.
        return ChangeDriverStateUseCase(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        DriverStateApiTypeToken().type()
                    ),
                    DriverApi.DriverStateApi2::class.java,
                ), null,
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        OrderStoreApiTypeToken().type()
                    ),
                    DriverApi.OrderStoreApi::class.java,
                ), null,
            ),
        )
    }
}
