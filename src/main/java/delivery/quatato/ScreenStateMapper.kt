/*
 * Turns route points into comment items and stores them in a copy of the given state. Each item's
 * heading formats a sender or recipient title with the point's address name.
 */
package delivery.quatato

import app.order5.DeliveryOrder
import app.order5.isSenderPoint
import app.resources.StringProvider
import app.ui.components.CommentItem

internal class ScreenStateMapper(
    private val resourceProvider: StringProvider,
) {

    fun buildState(
        previousPoints: List<DeliveryOrder.Route.RoutePoint>,
        state: ScreenState,
    ): ScreenState {
        val comments = previousPoints.mapNotNull { point ->
            buildPointItem(point, point.isSenderPoint())
        }
        return state.copy(previousComments = comments)
    }

    fun buildPointItem(routePoint: DeliveryOrder.Route.RoutePoint, isSender: Boolean): CommentItem? {
        // A point whose client has no extra parameters or no comment yields null, and mapNotNull
        // drops it.
        val comment = routePoint.client.extraParameters?.comment ?: return null
        val title = if (isSender) {
            resourceProvider.getString(R.string.delivery_selected_service_sender_address_type)
        } else {
            resourceProvider.getString(R.string.delivery_selected_service_recipient_address_type)
        }
        // A missing address name is formatted as an empty string rather than the text "null".
        val content = String.format(
            resourceProvider.getString(R.string.delivery_selected_service_comment_to),
            title,
            routePoint.address.addressName.orEmpty()
        )
        return CommentItem(content, comment)
    }
}
