/*
 * Factory that builds a SeldeNixUseCase from a payment section under the PaymentsApi2 qualifier
 * and a GetWalletBalanceUseCase, both looked up in the ProviderScope.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.SeldeNixUseCase
import app.usecase2.GetWalletBalanceUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * Factory for SeldeNixUseCase. Arity 1 matches the single ProviderScope parameter, and each call
 * creates a new instance.
 */
class ProviderOd : Lambda<SeldeNixUseCase>(1), Function1<ProviderScope, SeldeNixUseCase> {
    override fun invoke(provider: ProviderScope): SeldeNixUseCase {
        // The payment section resolves first. ProviderNr uses the same PaymentsApi2 qualifier for
        // its payment section, with a different token class. A failed lookup stops construction.
        return SeldeNixUseCase(
            paymentSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(ZeroMoTypeToken().type()),
                    qualifier = DriverApi.PaymentsApi2::class.java
                ),
                null
            ),
            getWalletBalanceUseCase = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(BindingToken112().type()),
                    qualifier = GetWalletBalanceUseCase::class.java
                ),
                null
            )
        )
    }
}
