/*
 * Holds one pending replenishment: amount, currency symbol, and creation and retry times in
 * milliseconds.
 */
package app.courier.replenishments

import app.money.MoneyAmount

data class PendingReplenishmentItem(
    val amount: MoneyAmount,
    val currencySymbol: String,
    val createdAtMillis: Long,
    val nextRetryAtMillis: Long,
)
