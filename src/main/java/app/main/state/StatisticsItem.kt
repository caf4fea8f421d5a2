/*
 * Header menu item tied to an optional walletId; equality and hash depend only on that id.
 */
package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

class StatisticsItem(
    val walletId: String? = null
) : BaseMenuItem(StringResources.statisticsTitle, DrawableIds.statisticsIcon), ListItemKinds.Header {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatisticsItem) return false

        // Two items are equal only when their ids match, and two null ids count as a match.
        if (walletId != other.walletId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null walletId hashes to 0, which stays consistent with equals for two null ids.
        return walletId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Statistics(walletId=$walletId)"
    }
}
