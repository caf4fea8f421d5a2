package ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment

import app.order5.DeliveryOrder
import app.order5.findPointById

/**
 * Only the order id is passed in. The other ids and the payment come from this route point.
 */
fun DeliveryOrder.Route.RoutePoint.toScreenState(orderId: String) = ScreenState(
    orderId = orderId,
    routePointId = id,
    recipientId = client.clientId,
    cashlessPostPayment = cashlessPostpayment,
)

// Returns null when the order has no route point with the given id.
fun DeliveryOrder.findScreenState(routePointId: Int): ScreenState? =
    this.findPointById(routePointId = routePointId)?.toScreenState(orderId)
