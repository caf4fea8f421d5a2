/*
 * Builds an ObserveDriverNegativeBalanceUseCase from a WalletApi and a GetWalletIdUseCase, and
 * takes both from the scope rather than creating them here.
 */
package app.di

import app.driver2.DriverApi.WalletApi
import app.usecase2.GetWalletIdUseCase
import app.usecase2.ObserveDriverNegativeBalanceUseCase
import eh.j
import gh.d_2
import gh.r_2

class ProviderFactoryAi : (j) -> ObserveDriverNegativeBalanceUseCase {
    override fun invoke(scope: j): ObserveDriverNegativeBalanceUseCase {
        // Each dependency is looked up by its type token and raw class.
        val walletApi: WalletApi = scope.c().d(
            d_2(
                r_2.d(GTypeToken().a()), WalletApi::class.java
            ), null
        )
        // The use case is not built here, so the constructor receives whatever the scope returns
        // for the L1TypeToken key.
        val getWalletIdUseCase: GetWalletIdUseCase = scope.c()
            .d(
                d_2(
                    r_2.d(L1TypeToken().a()), GetWalletIdUseCase::class.java
                ), null
            )
        return ObserveDriverNegativeBalanceUseCase(
            balanceSection = walletApi,
            getWalletIdUseCase = getWalletIdUseCase,
        )
    }
}
