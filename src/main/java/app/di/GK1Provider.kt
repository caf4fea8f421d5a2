/*
 * Builds a GetArchiveOrderPaymentTransactionsUseCase from two scope.c().d results. One is a
 * WalletApi section with a d_2 of ArchiveTransactionsWalletApiToken; the other is a
 * GetWalletIdByFleetIdUseCase with a d_2 of its own token.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetArchiveOrderPaymentTransactionsUseCase
import app.usecase2.GetWalletIdByFleetIdUseCase
import eh.j
import gh.d_2
import gh.r_2

internal class GK1Provider : (j) -> GetArchiveOrderPaymentTransactionsUseCase {
    /**
     * Passes ArchiveTransactionsWalletApiToken for the WalletApi class, whereas GProvider passes
     * WalletApiToken for that same class.
     */
    override fun invoke(scope: j): GetArchiveOrderPaymentTransactionsUseCase {
        return GetArchiveOrderPaymentTransactionsUseCase(
            balanceSection = scope.c().d(
                d_2(r_2.d(ArchiveTransactionsWalletApiToken().a()), DriverApi.WalletApi::class.java),
                null
            ),
            getWalletIdByFleetIdUseCase = scope.c().d(
                d_2(r_2.d(GetWalletIdByFleetIdUseCaseToken().a()), GetWalletIdByFleetIdUseCase::class.java),
                null
            )
        )
    }
}
