/*
 * Records that one item of an order moved to a given state.
 */
package app.order5

data class OrderStateChange(val orderId: String, val orderItemId: String, val state: OrderState)
