/*
 * Holds one day's history items, with dayMillis taken from the first item.
 */
package app.wallet

data class BalanceHistorySection(
    val dayMillis: Long,
    val items: List<BalanceHistoryItem>
)
