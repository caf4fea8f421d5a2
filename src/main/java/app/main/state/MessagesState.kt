/*
 * Messages row item: a BadgeItem with a fixed messages title and icon, varying only in hasBadge.
 */
package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

data class MessagesState(
    override val hasBadge: Boolean,
) : BadgeItem(
    titleResId = StringResources.messages,
    iconResId = DrawableIds.messagesIcon,
    hasBadge = hasBadge,
),
    ListItemKinds.Row {

    /**
     * The copy keeps the MessagesState type.
     */
    override fun withHasBadge(hasBadge: Boolean): MessagesState = copy(hasBadge = hasBadge)
}
