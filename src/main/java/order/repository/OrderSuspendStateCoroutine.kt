/*
 * Emits the OrderSuspendedState given at construction into the repository's
 * orderSuspendChangedFlow whenever invokeSuspend is called, and each call emits it again.
 */
package order.repository

import app.order5.OrderSuspendedState

class OrderSuspendStateCoroutine(
    private val repository: ActiveOrderRepository,
    private val orderSuspendedState: OrderSuspendedState
) {

    suspend fun invokeSuspend() {
        repository.orderSuspendChangedFlow.emit(orderSuspendedState)
    }
}
