/*
 * Accepts an offered order and returns the resulting OrderCancelState. The accept request runs as
 * a child coroutine that races a state channel from the acceptance API, and whichever yields first
 * decides the result. If the accept call answers with OrderCancelProcessing, the status is polled
 * after a pause. An accepted result triggers a forced refresh of the active order before the state
 * is returned.
 */
package acceptorder

import app.domain.OrderKind
import app.driver2.DriverApi
import app.errors.ErrorV1
import app.errors.SubCodeException
import app.order5.OrderCancelState
import app.resource.CoroutineUtils
import app.usecase2.GetActiveOrderUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.select

class AcceptOfferOrderUseCase(
    private val acceptOrderSection: DriverApi.OrderAcceptanceApi,
    private val tempOrderSection: DriverApi.OrderStoreApi,
    private val getActiveOrderUseCase: GetActiveOrderUseCase
) {

    suspend fun execute(
        orderId: String,
        arrivalTime: Int,
        isPreOrder: Boolean,
        orderType: OrderKind
    ): OrderCancelState {
        // Any failure is caught and then rethrown by getOrThrow, so the refresh in onSuccess runs
        // only after a successful result.
        return runCatching {
            coroutineScope {
                // Pre-orders send no arrival time, so the value passed is null.
                val arrivalTimeToSend = if (isPreOrder) null else arrivalTime
                val result = acceptAsync(orderId, arrivalTimeToSend)
                // whichever comes first wins: a status pushed by the section cancels the pending request
                select<OrderCancelState> {
                    acceptOrderSection.offerOrderAcceptanceChannel().onReceive { state ->
                        result.cancel()
                        state
                    }
                    result.onAwait { it }
                }
            }
        }.onSuccess {
            // Only OrderCancelAccepted triggers the refresh, and ErrorV1 failures are excluded
            // from its retries.
            if (it is OrderCancelState.OrderCancelAccepted) {
                CoroutineUtils.retry(shouldRetry = nonFatalRetryPolicy()) {
                    getActiveOrderUseCase.execute(
                        orderId = orderId,
                        orderType = orderType,
                        isForciblyUpdate = true
                    )
                }
            }
        }.getOrThrow()
    }

    private fun CoroutineScope.acceptAsync(orderId: String, arrivalTime: Int?) = async {
        val res = acceptOrderAsync(orderId, arrivalTime).await()
        // A Processing reply is not final, so this waits for the polled status instead.
        if (res is OrderCancelState.OrderCancelProcessing) getStatusAsync(orderId).await() else res
    }

    private fun CoroutineScope.acceptOrderAsync(orderId: String, arrivalTime: Int?) = async {
        CoroutineUtils.retry(delayMillis = 1000L, shouldRetry = rateLimitRetryPolicy()) {
            acceptOrderSection.acceptOrder(orderId, getConditionsVersion(orderId), arrivalTime)
        }
    }

    /**
     * The conditions version is null when the order is not in the store.
     */
    private fun getConditionsVersion(orderId: String) = tempOrderSection.findOrder(orderId)?.conditionsVersion

    private fun CoroutineScope.getStatusAsync(orderId: String) = async {
        delay(5_000) // pause before polling the acceptance status
        CoroutineUtils.retry(
            delayMillis = 1000L,
            completionPredicate = { state: OrderCancelState -> state is OrderCancelState.OrderCancelProcessing },
            shouldRetry = rateLimitRetryPolicy()
        ) {
            acceptOrderSection.getOfferOrderAcceptanceStatus(orderId)
        }
    }

    /**
     * A SubCodeException is retried only when its subCode is null or at least 5000; for example,
     * 4001 gives false and 5003 gives true. Any other throwable is retried.
     */
    private fun rateLimitRetryPolicy() = { throwable: Throwable ->
        if (throwable is SubCodeException) {
            throwable.subCode?.let { it >= 5000 } ?: true
        } else {
            true
        }
    }

    private fun nonFatalRetryPolicy() = { throwable: Throwable ->
        throwable !is ErrorV1
    }

    companion object
}
