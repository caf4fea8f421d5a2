/*
 * Holds a wallet API section and a wallet-id use case, and declares no methods.
 */
package app.usecase2

import app.driver2.DriverApi

class BalanceWalletUseCase(
    private val balanceSection: DriverApi.WalletApi,
    private val getWalletIdUseCase: GetWalletIdUseCase
)
