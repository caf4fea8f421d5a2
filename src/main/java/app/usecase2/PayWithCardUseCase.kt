/*
 * Withdraws a manual accumulation amount from a wallet to the card with the given hash, handing
 * all three values to the payment section.
 */
package app.usecase2

import app.driver2.DriverApi
import app.money.MoneyAmount

class PayWithCardUseCase(private val paymentSection: DriverApi.PaymentsApi2) {
    suspend fun execute(walletId: String, cardHash: String, amount: MoneyAmount) {
        paymentSection.withdrawManualAccumulation(walletId, cardHash, amount)
    }
}
