/*
 * Commands aimed at one order. Each carries its orderId through the sealed base, so a when over
 * OrderCommand covers location update, cancel, complete and start.
 */
package app.order5

sealed class OrderCommand(val orderId: String) {
    class OrderLocationUpdate(orderId: String, val driverLocation: DriverLocation) : OrderCommand(orderId)

    /**
     * forceComplete and dryRun default to false, so callers pass them only to turn them on.
     */
    class OrderCancelCommand(
        orderId: String,
        val orderCancellation: OrderCancellation,
        val forceComplete: Boolean = false,
        val dryRun: Boolean = false
    ) : OrderCommand(orderId)

    class OrderCompleteCommand(orderId: String, val forceComplete: Boolean) : OrderCommand(orderId)

    class OrderStartCommand(orderId: String) : OrderCommand(orderId)
}
