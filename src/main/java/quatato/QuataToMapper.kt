/*
 * Turns route points into comment items. Points without a comment are dropped, and each remaining
 * one gets a line formatted from a sender or recipient label and the point's address name. The
 * given state is copied with only previousComments replaced.
 */
package quatato

import app.ui.components.CommentItem
import app.courier.order3.CourierOrder.Route.RoutePoint
import app.courier.order3.isSender
import app.resources.StringProvider
import app.analytics.impl.StringResources

class QuataToMapper(private val resourceProvider: StringProvider) {

    fun toScreenState(previousPoints: List<RoutePoint>, state: ScreenState): ScreenState {
        val commentItems = previousPoints.mapNotNull {
            toComment(it, it.isSender)
        }

        return state.copy(previousComments = commentItems)
    }


    fun toComment(routePoint: RoutePoint, isSender: Boolean): CommentItem? {
        return routePoint.comment?.let {
            val personType = if (isSender)
                resourceProvider.getString(StringResources.SENDER)
            else resourceProvider.getString(StringResources.RECIPIENT)
            // COMMENT_FORMAT receives the person label first and the address name second.
            val comment = String.format(
                resourceProvider.getString(StringResources.COMMENT_FORMAT),
                personType,
                routePoint.address.addressName
            )

            // The formatted label line goes first, and the point's raw comment text goes second.
            CommentItem(comment, it)
        }
    }
}
