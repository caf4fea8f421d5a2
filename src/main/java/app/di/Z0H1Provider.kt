/*
 * Creates a RefillExternalUrlLoader from two scope.c().d results, both with null. One is a
 * PaymentsApi2 with a d_2 of RefillExternalUrlPaymentsApi2Token; the other is a
 * GetWalletBalanceUseCase with a d_2 of GetWalletBalanceUseCaseToken.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.RefillExternalUrlLoader
import app.usecase2.GetWalletBalanceUseCase
import eh.j
import gh.d_2
import gh.r_2

internal class Z0H1Provider : (j) -> RefillExternalUrlLoader {
    /**
     * Uses a different PaymentsApi2 token from the UpdatePaymentCardPaymentsApi2Token that
     * Z0H0Provider passes.
     */
    override fun invoke(scope: j): RefillExternalUrlLoader {
        return RefillExternalUrlLoader(
            paymentSection = scope.c().d(
                d_2(r_2.d(RefillExternalUrlPaymentsApi2Token().a()), DriverApi.PaymentsApi2::class.java),
                null
            ),
            getWalletBalanceUseCase = scope.c().d(
                d_2(r_2.d(GetWalletBalanceUseCaseToken().a()), GetWalletBalanceUseCase::class.java),
                null
            )
        )
    }
}
