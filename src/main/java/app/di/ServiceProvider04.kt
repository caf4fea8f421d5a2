/*
 * Creates a GetWalletBalanceUseCase from the DriverApi.WalletApi that the scope's container
 * returns for a key built from WalletApiTypeToken and that class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetWalletBalanceUseCase
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ServiceProvider04 : Lambda<GetWalletBalanceUseCase>(1), Function1<ProviderScope, GetWalletBalanceUseCase> {
    override fun invoke(scope: ProviderScope): GetWalletBalanceUseCase {
        // Every invoke builds a fresh use case, and nothing is cached here.
        return GetWalletBalanceUseCase(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        WalletApiTypeToken().type()
                    ),
                    DriverApi.WalletApi::class.java,
                ), null,
            )
        )
    }
}
