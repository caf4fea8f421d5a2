/*
 * Runs seldeNix on PaymentsApi2 for a wallet and card, adding the wallet's currency code taken
 * from its balance, and returns the API's OperationResult unchanged.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.OperationResult
import app.payment4.PaymentData
import app.usecase2.GetWalletBalanceUseCase

class SeldeNixUseCase(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase
) {

    suspend fun seldeNix(walletId: String, cardId: String, paymentData: PaymentData): OperationResult {
        val walletBalance = getWalletBalanceUseCase.getWalletBalance(walletId)

        return paymentSection.seldeNix(walletId, cardId, paymentData, walletBalance.currencyCode)
    }

}
