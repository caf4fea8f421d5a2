/*
 * Payout request: region, wallet, payee id, an amount in cents held as Double, and a currency
 * code.
 */
package app.payment4

data class PayoneerPaymentData(
    val regionId: Int,
    val walletId: String,
    val payeeId: String,
    val amountCent: Double,
    val currencyCode: String,
)
