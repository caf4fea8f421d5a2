/*
 * Describes one balance operation: its time in milliseconds, amount, operation type and the
 * balance remaining afterwards.
 */
package app.wallet

import app.domain.BalanceOperationType
import app.money.MoneyAmount

data class BalanceHistoryItem(
    val orderId: String?,
    val dateMillis: Long,
    val balanceAmount: MoneyAmount,
    val financeTransactionCode: BalanceOperationType,
    val remainingBalanceAmount: MoneyAmount,
    val currencySymbol: String
)
