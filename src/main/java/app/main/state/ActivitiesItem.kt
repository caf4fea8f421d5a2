/*
 * Header menu item with a badge flag and a display string currentValue; the data class compares
 * both fields.
 */
package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

data class ActivitiesItem(
    override val hasBadge: Boolean,
    val currentValue: String
) : BadgeItem(StringResources.activitiesTitle, DrawableIds.activitiesIcon, hasBadge), ListItemKinds.Header {

    /**
     * Replaces only the badge flag and keeps currentValue, so the item updates without losing its
     * value.
     */
    override fun withHasBadge(hasBadge: Boolean) = copy(
        hasBadge = hasBadge
    )

    override fun toString(): String {
        return "Activities(hasBadge=$hasBadge, currentValue=$currentValue)"
    }
}
