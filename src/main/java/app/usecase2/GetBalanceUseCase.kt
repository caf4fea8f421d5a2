/*
 * Exposes the wallet API's wallet-id stream unchanged as the balance flow.
 */
package app.usecase2

import app.driver2.DriverApi

class GetBalanceUseCase(private val balanceSection: DriverApi.WalletApi) {

    fun getBalanceFlow() = balanceSection.observeWalletIds()
}
