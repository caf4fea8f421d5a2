/*
 * A settings list row with a fixed title and icon, where only the badge flag varies.
 */
package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

data class Settings(override val hasBadge: Boolean) : BadgeItem(
    titleResId = StringResources.settings,
    iconResId = DrawableIds.settings,
    hasBadge = hasBadge,
), ListItemKinds.Row {

    /**
     * Uses copy so the result stays a Settings rather than a plain BadgeItem.
     */
    override fun withHasBadge(hasBadge: Boolean): Settings = copy(hasBadge = hasBadge)
}
