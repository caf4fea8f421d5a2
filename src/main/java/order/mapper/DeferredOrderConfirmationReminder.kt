/*
 * Carries an order's id, pickup address and pickup time for a confirmation reminder.
 */
package order.mapper

data class DeferredOrderConfirmationReminder(
    val orderId: String,
    val pickupAddress: String,
    val pickupTime: Long,
)
