/*
 * Finds one active order by id, choosing a ride-hailing or delivery lookup from the order kind,
 * and throws NetworkException when nothing is found. Each lookup runs as an async child of the
 * call's coroutineScope and turns its own failure into null.
 */
package app.usecase2

import app.domain.OrderKind
import app.errors.NetworkException
import app.order5.ActiveOrder
import app.order5.DeliveryOrder
import app.order5.Order2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetActiveOrderUseCase(
    private val getActiveRideHailingOrderUseCase: GetActiveRideHailingOrderUseCase,
    private val getActiveDeliveryOrderUseCase: GetActiveDeliveryOrderUseCase,
) {
    @Throws(
        exceptionClasses = [
            NetworkException::class,
        ]
    )
    /**
     * orderType defaults to UNSPECIFIED, which takes the fallback branch; isForciblyUpdate is
     * passed unchanged to whichever lookup runs.
     */
    suspend fun execute(
        orderId: String,
        orderType: OrderKind = OrderKind.UNSPECIFIED,
        isForciblyUpdate: Boolean = false
    ): ActiveOrder = coroutineScope {
        val active = when (orderType) {
            OrderKind.RIDE_HAILING -> rideHailingAsync(orderId, isForciblyUpdate).await()
            OrderKind.DELIVERY -> deliveryOrderAsync(orderId, isForciblyUpdate).await()
            // Unknown type: look for a ride-hailing order first, then fall back to delivery
            OrderKind.UNSPECIFIED, OrderKind.COURIER -> {
                // Each deferred is awaited right after it starts, so the delivery lookup runs only
                // when the ride-hailing result is null; COURIER takes this same path.
                rideHailingAsync(orderId, isForciblyUpdate).await()
                    ?: deliveryOrderAsync(orderId, isForciblyUpdate).await()
            }
        }

        // A null from any branch, including a lookup that threw, ends up here as a
        // NetworkException with a null argument.
        active ?: throw NetworkException(null)
    }

    // Failures are treated as "no order"
    private fun CoroutineScope.deliveryOrderAsync(
        orderId: String,
        isForciblyUpdate: Boolean
    ): Deferred<DeliveryOrder?> = async {
        runCatching { getActiveDeliveryOrderUseCase.getActiveDeliveryOrder(orderId, isForciblyUpdate) }.getOrNull()
    }

    private fun CoroutineScope.rideHailingAsync(
        orderId: String,
        isForciblyUpdate: Boolean
    ): Deferred<Order2?> = async {
        // Because this also yields null on failure, the ?: in execute falls back to delivery after
        // an error as well.
        runCatching { getActiveRideHailingOrderUseCase.execute(orderId, isForciblyUpdate) }.getOrNull()
    }
}
