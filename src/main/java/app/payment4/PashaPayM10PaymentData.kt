/*
 * Payment request holding a wallet id, region id, an amount as Double and a currency string.
 */
package app.payment4

data class PashaPayM10PaymentData(
    val walletId: String,
    val regionId: Int,
    val amount: Double,
    val currency: String,
)
