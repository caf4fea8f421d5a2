/*
 * Bundles an order's state and point event with an optional route, cost and pickup address.
 */
package app.order5

import app.domain.PointEvent

data class DeliveryOrderState(
    val orderId: String,
    val state: OrderState,
    val eventType: PointEvent,
    val route: DeliveryRoute?,
    val cost: DeliveryCost?,
    val pickupAddress: String?,
)
