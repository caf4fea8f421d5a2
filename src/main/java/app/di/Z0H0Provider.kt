/*
 * Builds an UpdatePaymentCardUseCase from two scope.c().d results, each with null. One is a
 * PaymentsApi2 with a d_2 of UpdatePaymentCardPaymentsApi2Token; the other is a
 * GetFleetIdByWalletIdUseCase with a d_2 of its own token.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.UpdatePaymentCardUseCase
import app.usecase2.GetFleetIdByWalletIdUseCase
import eh.j
import gh.d_2
import gh.r_2

internal class Z0H0Provider : (j) -> UpdatePaymentCardUseCase {
    /**
     * GetFleetIdByWalletIdUseCase is the type that A1Provider constructs.
     */
    override fun invoke(scope: j): UpdatePaymentCardUseCase {
        return UpdatePaymentCardUseCase(
            paymentSection = scope.c().d(
                d_2(r_2.d(UpdatePaymentCardPaymentsApi2Token().a()), DriverApi.PaymentsApi2::class.java),
                null
            ),
            getFleetIdByWalletIdUseCase = scope.c().d(
                d_2(r_2.d(GetFleetIdByWalletIdUseCaseToken().a()), GetFleetIdByWalletIdUseCase::class.java),
                null
            )
        )
    }
}
