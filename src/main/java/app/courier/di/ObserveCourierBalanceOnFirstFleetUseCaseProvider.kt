/*
 * Supplies ObserveCourierBalanceOnFirstFleetUseCase from two container lookups: the wallet info
 * API section and the fleets use case. Both are fetched through the scope's direct DI view on
 * every invoke.
 */
package app.courier.di

import app.courier.usecase.GetCourierFleetsUseCase
import app.courier.usecase.ObserveCourierBalanceOnFirstFleetUseCase
import app.driver2.DriverApi
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object ObserveCourierBalanceOnFirstFleetUseCaseProvider : Function1<BindingProviderScope, ObserveCourierBalanceOnFirstFleetUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): ObserveCourierBalanceOnFirstFleetUseCase {
        // WalletInfoApi is resolved before GetCourierFleetsUseCase because named arguments are
        // evaluated as written. GetCourierWalletIdUseCaseProvider asks for the same fleets use
        // case type.
        return ObserveCourierBalanceOnFirstFleetUseCase(
            balanceSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.WalletInfoApi>() {}.superType()),
                    DriverApi.WalletInfoApi::class.java
                ),
                null
            ),
            getFleetsUseCase = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<GetCourierFleetsUseCase>() {}.superType()),
                    GetCourierFleetsUseCase::class.java
                ),
                null
            )
        )
    }
}
