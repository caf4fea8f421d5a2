/*
 * Wires GetCourierBalanceHistoryUseCase to the balance history API section, which is resolved from
 * the container.
 */
package app.courier.di

import app.courier.usecase.GetCourierBalanceHistoryUseCase
import app.driver2.DriverApi
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * A stateless object, usable directly as the factory function for this binding.
 */
internal object GetCourierBalanceHistoryUseCaseProvider : Function1<BindingProviderScope, GetCourierBalanceHistoryUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): GetCourierBalanceHistoryUseCase {
        // balanceSection here receives BalanceHistoryApi. The wallet providers in this package
        // pass WalletInfoApi under the same parameter name instead.
        return GetCourierBalanceHistoryUseCase(
            balanceSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.BalanceHistoryApi>() {}.superType()),
                    DriverApi.BalanceHistoryApi::class.java
                ),
                null
            )
        )
    }
}
