package order.mapper

import app.domain.StatusTransition

/** A pushed reminder that the order is due to move to [transition]. */
class OrderStatusReminder(val orderId: String, val transition: StatusTransition)
