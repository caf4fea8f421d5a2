package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

/**
 * Only hasBadge varies; the text and image are fixed for this item.
 */
data class Settings(override val hasBadge: Boolean) : BadgeItem(
    text = StringResources.settings,
    imageResId = DrawableIds.settings,
    hasBadge = hasBadge,
), ListItemKinds.Row
