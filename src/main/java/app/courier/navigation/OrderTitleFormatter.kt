/*
 * Chooses the order header text from the order state and its route points, showing either one
 * tracking number or a plural count. isSingleTrackingNumber picks the branch. When the order is
 * returning, both branches narrow to returning points, so the count and the chosen number come
 * from the same subset.
 */
package app.courier.navigation

import android.content.Context
import app.analytics.impl.StringResources
import app.analytics.impl.StringResources3
import app.courier.order3.CourierOrder.Route.RoutePoint
import app.courier.order3.isDeliveringOrArrived
import app.courier.order3.isReturningStatus
import app.locale.getQuantityStringSafe
import app.locale.getStringSafe
import app.order5.OrderState
import app.common.StringUtils2

fun getOrderTitle(context: Context, orderState: OrderState, trackingNumbers: List<RoutePoint>) =
    if (isSingleTrackingNumber(orderState, trackingNumbers)) {
        firstTrackingNumberText(context, orderState, trackingNumbers)
    } else {
        trackingCountText(context, orderState, trackingNumbers)
    }

/**
 * Only the returning state gets a formatted title that contains the lowercased returning word;
 * every other state shares one fixed title.
 */
fun getOrderStateTitle(context: Context, orderState: OrderState): String = when (orderState) {
    OrderState.ORDER_STATE_RETURNING ->
        String.format(
            getStringSafe(context, StringResources.orderStateTitleFormat),
            getStringSafe(context, StringResources.returning).lowercase()
        )

    else -> getStringSafe(context, StringResources.orderStateTitle)
}

/**
 * A running order always takes the single branch, whatever its point count. Example: a returning
 * order with three points, one of them returning, counts as single; with two returning points it
 * shows a count of 2. An empty list in any other state falls to the count branch with 0.
 */
private fun isSingleTrackingNumber(orderState: OrderState, trackingNumbers: List<RoutePoint>) =
    orderState == OrderState.ORDER_STATE_RUNNING
            || trackingNumbers.size == 1
            || (orderState == OrderState.ORDER_STATE_RETURNING && trackingNumbers.count { it.isReturningStatus } == 1)


private fun trackingCountText(context: Context, orderState: OrderState, trackingNumbers: List<RoutePoint>): String {
    val count = if (orderState == OrderState.ORDER_STATE_RETURNING) {
        trackingNumbers.count { it.isReturningStatus }
    } else {
        trackingNumbers.size
    }
    return context.getQuantityStringSafe(StringResources3.trackingNumbersCount, count, count)
}

private fun firstTrackingNumberText(context: Context, orderState: OrderState, trackingNumbers: List<RoutePoint>): String {
    // If no point matches or its number is null, the result is an empty string, which the blank
    // check turns into the no-tracking-number label.
    val trackingNumber =
        if (orderState == OrderState.ORDER_STATE_RETURNING) {
            trackingNumbers.firstOrNull { it.isReturningStatus }
        } else {
            trackingNumbers.firstOrNull { it.isDeliveringOrArrived() }
        }?.externalTrackingNumber ?: ""
    return if (StringUtils2.isBlank(trackingNumber)) {
        getStringSafe(context, StringResources.noTrackingNumber)
    } else {
        trackingNumber.maskAllButLast(context, 8)
    }
}
