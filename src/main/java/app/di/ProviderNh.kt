/*
 * Factory that builds a BalanceHistoryUseCase from a ProviderScope, resolving its single
 * balanceSection dependency from the scope under the WalletApi qualifier.
 */
package app.di

import app.usecase2.BalanceHistoryUseCase
import injection.ProviderScope
import app.driver2.DriverApi
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ProviderNh : Lambda<BalanceHistoryUseCase>(1), Function1<ProviderScope, BalanceHistoryUseCase> {
    override fun invoke(provider: ProviderScope): BalanceHistoryUseCase {
        // Each call creates a new use case; if the lookup throws, the exception leaves invoke and
        // nothing is constructed.
        return BalanceHistoryUseCase(
            balanceSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeBinding72().type()),
                    qualifier = DriverApi.WalletApi::class.java
                ),
                null
            )
        )
    }
}
