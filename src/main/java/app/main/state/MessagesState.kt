package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

/**
 * Passes hasBadge up to BadgeItem; withHasBadge uses copy, rebuilding that superclass value.
 */
data class MessagesState(
    override val hasBadge: Boolean,
) : BadgeItem(
    title = StringResources.messages,
    icon = DrawableIds.messagesIcon,
    hasBadge = hasBadge,
),
    KindsItem.Row {

    override fun withHasBadge(hasBadge: Boolean): MessagesState = copy(hasBadge = hasBadge)
}
