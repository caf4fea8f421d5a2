/*
 * Resolves the wallet info API section and wraps it in a GetWalletBalanceUseCase on each invoke.
 */
package app.courier.di

import app.courier.usecase.GetWalletBalanceUseCase
import app.driver2.DriverApi
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * Supplies GetWalletBalanceUseCase from DriverApi.WalletInfoApi.
 * CourierCalneVoInitialStepUseCaseProvider resolves this use case from the container.
 */
internal object GetWalletBalanceUseCaseProvider : Function1<BindingProviderScope, GetWalletBalanceUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): GetWalletBalanceUseCase {
        // WalletInfoApi is the same section that ObserveWalletBalanceUseCaseProvider and
        // ObserveCourierBalanceOnFirstFleetUseCaseProvider pass as balanceSection.
        return GetWalletBalanceUseCase(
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
