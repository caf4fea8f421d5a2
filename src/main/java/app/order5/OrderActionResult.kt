package app.order5

/** The order's id and its state after an order action was performed. */
data class OrderActionResult(val orderId: String, val orderState: OrderState)
