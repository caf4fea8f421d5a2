/*
 * Supplies a GetCurrentOrderEtaUseCase whose only dependency comes from the scope's container,
 * under a key made of OrderApiTypeToken's type and the DriverApi.OrderApi class.
 */
package app.di

import app.driver2.DriverApi
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import app.usecase2.GetCurrentOrderEtaUseCase
import kotlin.jvm.internal.Lambda

/**
 * The arity 1 passed to Lambda matches invoke's one ProviderScope parameter.
 */
class ServiceProvider02 : Lambda<GetCurrentOrderEtaUseCase>(1), Function1<ProviderScope, GetCurrentOrderEtaUseCase> {
    override fun invoke(scope: ProviderScope): GetCurrentOrderEtaUseCase {
        // Each call builds a new GetCurrentOrderEtaUseCase, and this lambda keeps no instance between
        // calls.
        return GetCurrentOrderEtaUseCase(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        OrderApiTypeToken().type()
                    ),
                    DriverApi.OrderApi::class.java,
                ), null,
            )
        )
    }
}
