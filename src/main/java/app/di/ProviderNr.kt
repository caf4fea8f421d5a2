/*
 * Factory that builds an UpdateWithdrawPaymentMethodUseCase by resolving a payment section under
 * the PaymentsApi2 qualifier and a GetDriverRegionIdByWalletIdUseCase from the same ProviderScope.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.UpdateWithdrawPaymentMethodUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * The arity 1 given to Lambda matches the single ProviderScope argument that invoke takes.
 */
class ProviderNr : Lambda<UpdateWithdrawPaymentMethodUseCase>(1), Function1<ProviderScope, UpdateWithdrawPaymentMethodUseCase> {
    /**
     * Each call creates a fresh use case, and provider.scope() is called once per lookup, twice
     * per call, rather than held in a local.
     */
    override fun invoke(provider: ProviderScope): UpdateWithdrawPaymentMethodUseCase {
        // Named arguments evaluate in written order, so paymentSection resolves first. If that
        // lookup throws, getDriverRegionIdByWalletIdUseCase is never resolved.
        return UpdateWithdrawPaymentMethodUseCase(
            paymentSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeToken46().type()),
                    qualifier = DriverApi.PaymentsApi2::class.java
                ),
                null
            ),
            getDriverRegionIdByWalletIdUseCase = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(E0TypeToken2().type()),
                    qualifier = GetDriverRegionIdByWalletIdUseCase::class.java
                ),
                null
            )
        )
    }
}
