/*
 * Builds display strings for a delivery order: a headline chosen by order state, and a
 * tracking-number label derived from the route points. Each string comes from getStringSafe
 * resources, with format placeholders filled in.
 */
package app.order4

import android.content.Context
import app.locale.getStringSafe
import app.order5.DeliveryOrder
import app.order5.OrderState
import app.order5.isInTransit
import app.order5.isReturning
import app.ui.text.QuantityStringFormatter

fun getOrderStateText(context: Context, orderState: OrderState): String {
    return when (orderState) {
        // For returning orders, the lowercased cancel label fills the return text's placeholder.
        OrderState.ORDER_STATE_RETURNING -> {
            context
                .getStringSafe(R.string.dialog_cancel_text_return_from_client)
                .format(
                    context.getStringSafe(R.string.order_cancel_button_text).lowercase()
                )
        }
        else -> {
            context.getStringSafe(R.string.order_to_you)
        }
    }
}


fun getTrackingNumber(
    context: Context,
    orderState: OrderState,
    trackingNumbers: List<DeliveryOrder.Route.RoutePoint>,
): String {
    val trackingNumber = trackingNumbers.let { points ->
        val forReturn = orderState == OrderState.ORDER_STATE_RETURNING
        // A single number is shown when there is one point, when the order is running, or when a
        // return has exactly one returning point.
        val singlePoint = points.size == 1 || orderState == OrderState.ORDER_STATE_RUNNING ||
            (forReturn && points.count { it.isReturning() } == 1)
        // Returns use the first returning point, and other orders the first in-transit point; a
        // null result leads to the no-data text.
        val activePoint =
            if (forReturn) points.firstOrNull { it.isReturning() } else points.firstOrNull { it.isInTransit() }

        when {
            singlePoint -> {
                val trackingNumber = activePoint?.client?.extraParameters?.externalTrackingNumber
                if (trackingNumber == null) {
                    context.getStringSafe(R.string.order_no_data)
                } else {
                    when {
                        // Longer numbers keep their last 8 characters; for example, a 10-character
                        // value gives substring(2), formatted with the active-tracking label.
                        trackingNumber.length > 8 -> {
                            context
                                .getStringSafe(R.string.dialog_text_number_is_customer_number_and_packages_number)
                                .format(
                                    context.getStringSafe(R.string.order_tracking_active_text),
                                    trackingNumber.substring((trackingNumber.length - 8))
                                )
                        }
                        else -> {
                            trackingNumber
                        }
                    }
                }
            }
            else -> {
                // The plural count is the number of returning points for returns, otherwise all
                // points; for example, 3 points gives quantity 3.
                QuantityStringFormatter.getQuantityText(
                    context,
                    R.plurals.order_tracking_number_plural_amount_text,
                    if (forReturn) {
                        points.count { it.isReturning() }
                    } else {
                        points.size
                    }
                )
            }
        }
    }
    return trackingNumber
}
