/*
 * Identifies a wallet that may carry a balance and a truncated card number.
 */
package app.wallet

import app.money.MoneyAmount

data class Wallet(
    val id: String,
    val balance: Balance?,
    val paymentCard: PaymentCard?,
) {
    /**
     * Unlike app.wallet.Balance, holds only a nullable currency string and no symbol.
     */
    data class Balance(
        val amount: MoneyAmount,
        val currency: String?
    )
    data class PaymentCard(
        val panTruncated: String
    )
}
