/*
 * Pairs each cancellation reason with its string type identifier.
 */
package app.ticket2

enum class CancelReason(val type: String) {
    DELIVERY_DRIVER_REQUESTED_ORDER_CANCEL("delivery_driver_requested_order_cancel"),
    NOT_DELIVERED("not_delivered");

    companion object
}
