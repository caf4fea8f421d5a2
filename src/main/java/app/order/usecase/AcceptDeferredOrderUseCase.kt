/*
 * Accepts a deferred order for the driver and then activates it as a ride-hailing order. A
 * listener on the acceptance broadcast channel is started before the accept request, so it is
 * already waiting while the request runs. If the direct response is an accepted state, the order
 * is activated and that response returned; otherwise the state from the channel decides, a failure
 * being rethrown and anything else activating the order and being returned.
 */
package app.order.usecase

import app.domain.OrderKind
import app.driver2.DriverApi.DeferredOrdersApi
import app.driver2.DriverApi.OrderAcceptanceApi
import app.driver2.DriverApi.OrderStoreApi
import app.order5.OrderCancelState
import app.order5.toDriverLocation
import app.platform.LocationSource
import app.usecase2.GetActiveOrderUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AcceptDeferredOrderUseCase(
    private val deferredOrdersRepository: DeferredOrdersApi,
    private val acceptOrderSection: OrderAcceptanceApi,
    private val tempOrderSection: OrderStoreApi,
    private val locationProvider: LocationSource,
    private val getActiveOrderUseCase: GetActiveOrderUseCase
) {

    suspend fun execute(orderId: String): OrderCancelState = coroutineScope {
        // coroutineScope does not return until this child completes, even on the accepted path
        // where its result is never awaited.
        val driverStatsDeferred = async { acceptOrderSection.broadcastOrderAcceptanceChannel().receive() }
        val orderNumber = findOrderNumber(orderId)

        val location = locationProvider.lastLocation.toDriverLocation()

        val acceptResult = deferredOrdersRepository.acceptDeferredOrder(orderId, orderNumber, location)

        when (acceptResult) {
            is OrderCancelState.OrderCancelAccepted -> {
                activateOrder(orderId)
                acceptResult
            }

            else -> {
                when (val state = driverStatsDeferred.await()) {
                    is OrderCancelState.OrderCancelFailed -> {
                        // The failure carries its own exception, which leaves execute and cancels
                        // the scope.
                        throw state.driverException
                    }

                    else -> {
                        activateOrder(orderId)
                        state
                    }
                }
            }
        }
    }

    private fun findOrderNumber(orderId: String): Int? {
        val order = tempOrderSection.findOrder(orderId)

        // Null when the order is not in the store; the null is passed on to acceptDeferredOrder as
        // the number.
        return order?.conditionsVersion
    }

    private suspend fun activateOrder(orderId: String) {
        getActiveOrderUseCase.execute(orderId, OrderKind.RIDE_HAILING, true)
    }
}
