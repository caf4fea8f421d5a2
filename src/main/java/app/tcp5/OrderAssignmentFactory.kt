/*
 * Builds an order-to-rider assignment message from the two ids, always with delivery confirmation
 * turned off; it only builds the message and sends nothing.
 */
package app.tcp5

import unnamed.OrderRiderRequest

object OrderAssignmentFactory {
    fun createMessage(orderId: String, riderId: String): OrderRiderRequest {
        val orderAssignmentDto = OrderRiderRequest.newBuilder()
            .setRequireDeliveryConfirmation(false)
            .setOrderId(orderId)
            .setRiderId(riderId)
            .build()
        return orderAssignmentDto
    }
}
