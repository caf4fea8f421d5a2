/*
 * Creates a GetBalanceByWalletIdUseCase on each invoke. Its balanceSection is scope.c().d on a d_2
 * of WalletApiToken().a() and WalletApi, with null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetBalanceByWalletIdUseCase
import eh.j
import gh.d_2
import gh.r_2

internal class GProvider : (j) -> GetBalanceByWalletIdUseCase {
    override fun invoke(scope: j): GetBalanceByWalletIdUseCase {
        return GetBalanceByWalletIdUseCase(
            balanceSection = scope.c().d(
                d_2(r_2.d(WalletApiToken().a()), DriverApi.WalletApi::class.java),
                null
            )
        )
    }
}
