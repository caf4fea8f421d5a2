/*
 * Builds a GetWalletStatusUseCase on top of DriverApi.PaymentsApi2, looked up in the scope's
 * container with PaymentsApiTypeToken's type and the PaymentsApi2 class as the key.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetWalletStatusUseCase
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ServiceProvider06 : Lambda<GetWalletStatusUseCase>(1), Function1<ProviderScope, GetWalletStatusUseCase> {
    override fun invoke(scope: ProviderScope): GetWalletStatusUseCase {
        // Returns a new instance on each call and holds no state itself.
        return GetWalletStatusUseCase(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        PaymentsApiTypeToken().type()
                    ),
                    DriverApi.PaymentsApi2::class.java,
                ), null,
            )
        )
    }
}
