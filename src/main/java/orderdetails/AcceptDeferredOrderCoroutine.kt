/*
 * Accepts a deferred order by passing only its id to the presenter's use case.
 */
package orderdetails

import app.order.Order
import app.order5.OrderCancelState

suspend fun acceptDeferredOrderCoroutine(
    presenter: OrderDetailsPresenter,
    order: Order
): OrderCancelState = presenter.acceptDeferredOrderUseCase.execute(order.orderId)
