/*
 * Gets an external refill URL for a wallet. The wallet balance is read only to learn its currency
 * code.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.PaymentProvider
import app.usecase2.GetWalletBalanceUseCase
import java.math.BigDecimal

class RefillExternalUrlLoader(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase
) {
    suspend fun execute(
        walletId: String,
        amount: BigDecimal,
        paymentSystem: PaymentProvider.Acquirer
    ): String {
        val walletBalance = getWalletBalanceUseCase.getWalletBalance(walletId)
        val walletCurrencyCode: String = walletBalance.currencyCode
        // The amount is passed on as given, together with the wallet's currency code and the
        // chosen acquirer.
        return paymentSection.getCalneVoExternalPaymentSystemUrl(walletId, amount, walletCurrencyCode, paymentSystem)
    }
}
