/*
 * Lists pending replenishments with optional amounts and retry times. Its nested Amount matches
 * PendingPayments.Amount field for field but is a separate type.
 */
package app.payment4

import app.money.MoneyAmount

data class PendingReplenishmentPayments(
    val items: List<Item>,
) {
    data class Item(
        val amount: Amount?,
        val createdAtMillis: Long,
        val nextRetryAtMillis: Long,
    ) {
        data class Amount(
            val amount: MoneyAmount,
            val currencyCode: String,
        )
    }
}
