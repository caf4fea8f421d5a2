/*
 * When invokeSuspend runs, emits the id of the held OrderChanged into the repository's
 * orderIdFlow.
 */
package order.repository

import app.order5.OrderChanged

class OrderChangedCoroutine(
    private val repository: ActiveOrderRepository,
    private val orderChanged: OrderChanged
) {

    suspend fun invokeSuspend() {
        repository.orderIdFlow.emit(orderChanged.orderId)
    }
}
