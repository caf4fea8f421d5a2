/*
 * Runs the initial calneVoFondy step for a wallet: it first looks up the wallet's balance only to
 * read its currency code, then passes the wallet id, card data and that code to the payments API
 * and returns its result.
 */
package app.payment5

import app.courier.usecase.GetWalletBalanceUseCase
import app.driver2.DriverApi
import app.payment4.FondyCalneVoResult
import app.payment4.PaymentCardData
import app.wallet.Balance as WalletBalanceResult

class CourierCalneVoInitialStepUseCase(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val getCourierWalletBalanceUseCase: GetWalletBalanceUseCase,
) {

    suspend fun execute(walletId: String, paymentCardData: PaymentCardData): FondyCalneVoResult {
        return processFondyInitialStep(walletId, paymentCardData)
    }

    private suspend fun processFondyInitialStep(
        walletId: String,
        paymentCardData: PaymentCardData
    ): FondyCalneVoResult {
        // The balance is fetched first so the API call carries the wallet's own currency; nothing
        // here catches a failure of this fetch.
        val currentWalletBalance: WalletBalanceResult = getCourierWalletBalanceUseCase.fetchWalletBalance(walletId)

        return paymentSection.calneVoFondy(
            walletId = walletId,
            paymentCardData = paymentCardData,
            currencyCode = currentWalletBalance.currencyCode
        )
    }
}
