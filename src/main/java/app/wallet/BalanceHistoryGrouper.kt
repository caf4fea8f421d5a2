package app.wallet

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Нарезает плоский список операций на секции с группировкой по календарной dd.MM.yyyy в локальной зоне.
 */
class BalanceHistoryGrouper {

    fun groupIntoSections(items: List<BalanceHistoryItem>): List<BalanceHistorySection> {
        // Day boundaries follow the default time zone; a new formatter per call shares no state.
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        // groupBy keeps the first-seen day order and item order, so the input order decides
        // section order.
        return items
            .groupBy { item -> formatter.format(item.dateMillis) }
            .map { (_, dayItems) ->
                BalanceHistorySection(
                    dayMillis = dayItems.first().dateMillis,
                    items = dayItems
                )
            }
    }
}
