/*
 * Resets the manual pending payment only when it belongs to the given wallet, leaving another
 * wallet's selection untouched.
 */
package app.usecase2

import app.driver2.DriverApi

class WalletRemovalHandler(private val paymentSection: DriverApi.PaymentsApi2) {
    fun clearIfSelected(walletId: String) {
        val isSelectedWallet = paymentSection.manualPendingPaymentValue.walletId == walletId
        if (isSelectedWallet) {
            paymentSection.resetManualPendingPayment()
        }
    }
}
