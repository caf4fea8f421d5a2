/*
 * Bundles the order data that the contact extension functions read: the creator, the sender and
 * recipient route points, the order state, and the chat, hearing and contact-hiding flags.
 */
package app.contacts

import app.order5.DeliveryOrder
import app.order5.OrderState

data class DeliveryParams(
    val creator: DeliveryOrder.Creator,
    val sender: DeliveryOrder.Route.RoutePoint,
    val recipients: List<DeliveryOrder.Route.RoutePoint>,
    val orderState: OrderState,
    val isChatEnabled: Boolean,
    val hasUnreadMessages: Boolean,
    val isDriverHardHearing: Boolean,
    val activeRecipient: DeliveryOrder.Route.RoutePoint?,
    val returnReceiver: DeliveryOrder.Route.RoutePoint?,
    val hideInitiatorContact: Boolean
)
