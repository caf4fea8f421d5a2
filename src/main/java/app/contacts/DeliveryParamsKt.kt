/*
 * Derives true-or-false facts from DeliveryParams by comparing route points, phone numbers, client
 * ids and the order state.
 */
package app.contacts

import app.order5.DeliveryOrder
import app.order5.OrderState
import app.order5.RoutePointType

/**
 * All three conditions must hold: the point is a drop-off, it equals activeRecipient, and the
 * order is running.
 */
fun DeliveryParams.isActiveDropOff(routePoint: DeliveryOrder.Route.RoutePoint): Boolean {
    return routePoint.type == RoutePointType.DROP_OFF && activeRecipient == routePoint && orderState == OrderState.ORDER_STATE_RUNNING
}

fun DeliveryParams.isCreatorRecipient(recipient: DeliveryOrder.Route.RoutePoint): Boolean {
    return creator.phone == recipient.client.phone
}

/**
 * True if at least one recipient's phone matches the creator's phone; false when recipients is
 * empty.
 */
fun DeliveryParams.hasCreatorRecipient(): Boolean {
    return recipients.any { it.client.phone == creator.phone }
}

/**
 * Compares the creator's id with the sender's client id only, ignoring the recipients.
 */
fun DeliveryParams.isActiveRouteMatch(): Boolean {
    return creator.creatorId == sender.client.clientId
}

fun DeliveryParams.isReturning(): Boolean{
    return orderState == OrderState.ORDER_STATE_RETURNING
}

fun DeliveryParams.isRunning(): Boolean{
    return orderState == OrderState.ORDER_STATE_RUNNING
}
