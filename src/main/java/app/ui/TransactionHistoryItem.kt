/*
 * Holds one transaction history entry, tagged pending or balance, with an optional currency
 * symbol.
 */
package app.ui

import app.money.MoneyAmount

/**
 * Model for transaction history items
 */
data class TransactionHistoryItem(
    val type: TransactionType,
    val timeMillis: Long,
    val amount: MoneyAmount,
    val currencySymbol: String? = null
) {
    enum class TransactionType {
        PENDING,
        BALANCE
    }
}
