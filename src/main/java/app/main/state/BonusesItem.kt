/*
 * Singleton header menu item built from the bonusesTitle and bonusesIcon resources; equality is by
 * type alone.
 */
package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

object BonusesItem : BaseMenuItem(StringResources.bonusesTitle, DrawableIds.bonusesIcon), ListItemKinds.Header {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusesItem) return false

        return true
    }

    /**
     * Fixed hash, consistent with equals accepting any BonusesItem.
     */
    override fun hashCode(): Int {
        return 1794477199
    }

    override fun toString(): String {
        return "Bonuses"
    }
}
