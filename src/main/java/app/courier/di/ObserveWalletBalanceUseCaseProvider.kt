/*
 * Wraps the wallet info API section, fetched from the container, in an
 * ObserveWalletBalanceUseCase.
 */
package app.courier.di

import app.courier.usecase.ObserveWalletBalanceUseCase
import app.driver2.DriverApi
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object ObserveWalletBalanceUseCaseProvider : Function1<BindingProviderScope, ObserveWalletBalanceUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): ObserveWalletBalanceUseCase {
        // This is the same WalletInfoApi lookup used by GetWalletBalanceUseCaseProvider. Each
        // invoke makes one lookup and returns a new use case.
        return ObserveWalletBalanceUseCase(
            balanceSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.WalletInfoApi>() {}.superType()),
                    DriverApi.WalletInfoApi::class.java
                ),
                null
            )
        )
    }
}
