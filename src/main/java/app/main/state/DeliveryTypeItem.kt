/*
 * Header menu item whose only state is its badge flag, set through the constructor.
 */
package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

data class DeliveryTypeItem(
    override val hasBadge: Boolean
) : BadgeItem(StringResources.deliveryTypeTitle, DrawableIds.deliveryTypeIcon, hasBadge), ListItemKinds.Header {

    /**
     * Returns a copy with the new flag, leaving the original item unchanged.
     */
    override fun withHasBadge(hasBadge: Boolean) = copy(
        hasBadge = hasBadge
    )

    override fun toString(): String {
        return "DeliveryType(hasBadge=$hasBadge)"
    }
}
