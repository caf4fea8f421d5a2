/*
 * Turns the order-suspend stream into a bare Unit signal, emitted for each update whose order is
 * suspended and skipped otherwise.
 */
package app.usecase2

import app.driver2.DriverApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SubscribeOnOrderSuspendedUseCase(
    private val activeOrderSection: DriverApi.OrderApi,
) {

    fun observeOrderSuspended(): Flow<Unit> = flow {
        activeOrderSection.getOrderSuspendFlow().collect { order ->
            if (order.isSuspended) {
                emit(Unit)
            }
        }
    }
}
