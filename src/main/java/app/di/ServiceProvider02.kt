package app.di

import app.driver2.DriverApi
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import app.usecase2.CurrentOrderEtaUseCase
import kotlin.jvm.internal.Lambda

/**
 * The 1 passed to Lambda is the arity and must match invoke's single ProviderScope parameter.
 */
class ServiceProvider02 : Lambda<CurrentOrderEtaUseCase>(1), Function1<ProviderScope, CurrentOrderEtaUseCase> {
    override fun invoke(scope: ProviderScope): CurrentOrderEtaUseCase {
        // Each call builds a new CurrentOrderEtaUseCase, and this lambda keeps no instance between
        // calls.
        return CurrentOrderEtaUseCase(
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
