/*
 * Accepts a broadcast order through the presenter's use case, passing the timeout as arrival time,
 * and calls getOrThrow so a failed result throws to the caller.
 */
package orderdetails

import app.order.Order
import app.order5.OrderCancelState

suspend fun acceptBroadcastOrderCoroutine(
    presenter: OrderDetailsPresenter,
    order: Order,
    timeoutSeconds: Int
): OrderCancelState = presenter.acceptBroadcastOrderUseCase.execute(
    orderId = order.orderId,
    arrivalTime = timeoutSeconds,
    isPreOrder = order.preOrderState,
    orderType = order.orderType
).getOrThrow()
