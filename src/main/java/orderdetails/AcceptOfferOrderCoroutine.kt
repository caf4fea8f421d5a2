/*
 * Accepts an offer order through the presenter's use case; unlike the broadcast path, its result
 * is returned as is, without getOrThrow.
 */
package orderdetails

import app.order.Order
import app.order5.OrderCancelState

suspend fun acceptOfferOrderCoroutine(
    presenter: OrderDetailsPresenter,
    order: Order,
    timeoutSeconds: Int
): OrderCancelState = presenter.acceptOfferOrderUseCase.execute(
    orderId = order.orderId,
    arrivalTime = timeoutSeconds,
    isPreOrder = order.preOrderState,
    orderType = order.orderType
)
