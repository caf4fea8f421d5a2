/*
 * Builds a DeletePaymentCardUseCase from a PaymentsApi2 and a GetFleetIdByWalletIdUseCase. Both
 * are resolved from the ProviderScope in turn, each by a key that pairs a token's generic
 * supertype with its raw class.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.driver2.DriverApi
import app.payment3.DeletePaymentCardUseCase
import app.usecase2.GetFleetIdByWalletIdUseCase

class DeletePaymentCardUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val paymentsApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(DeletePaymentCardPaymentsApiToken().superType()), DriverApi.PaymentsApi2::class.java),
            null,
        )
        val getFleetIdByWalletIdUseCase = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(DeletePaymentCardFleetIdToken().superType()), GetFleetIdByWalletIdUseCase::class.java),
            null,
        )
        // Named arguments bind paymentsApi to paymentSection, and the new use case comes back
        // typed as Any.
        return DeletePaymentCardUseCase(
            paymentSection = paymentsApi,
            getFleetIdByWalletIdUseCase = getFleetIdByWalletIdUseCase,
        )
    }
}
