/*
 * Turns an order status into a lowercase string label.
 */
package app.order5

class StatusLabels {

    /**
     * Each branch gives the status name in lowercase snake case, so WAITING_FOR_PROCESSING becomes
     * "waiting_for_processing".
     */
    fun toLabel(status: Order.OrderStatus): String = when (status) {
        Order.OrderStatus.WAITING_FOR_PROCESSING -> "waiting_for_processing"
        Order.OrderStatus.PROCESSING -> "processing"
        Order.OrderStatus.ACCEPTED -> "accepted"
        Order.OrderStatus.ARRIVED -> "arrived"
        Order.OrderStatus.RUNNING -> "running"
        Order.OrderStatus.COMPLETED -> "completed"
        Order.OrderStatus.CANCELED -> "canceled"
        Order.OrderStatus.RECREATED -> "recreated"
    }
}
