/*
 * Records whether an order is suspended, alongside its OrderState.
 */
package app.order5

data class OrderSuspendedState(
    val orderId: String,
    val isSuspended: Boolean,
    val orderState: OrderState,
)
