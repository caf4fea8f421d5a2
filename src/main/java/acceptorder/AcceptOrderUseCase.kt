/*
 * Accepts an order for a driver and returns the resulting OrderCancelState wrapped in a Result.
 * execute starts the accept request in a child coroutine and races it against the acceptance
 * broadcast channel. The request calls acceptOrder through retry, and when the answer is
 * OrderCancelProcessing it waits and then polls the broadcast status. When the result is
 * OrderCancelAccepted, the active order is reloaded with a forced update.
 */
package acceptorder

import app.domain.OrderKind
import app.driver2.DriverApi
import app.errors.ErrorV1
import app.errors.SubCodeException
import app.order5.OrderCancelState
import app.order5.OrderCancelState.OrderCancelAccepted
import app.order5.OrderCancelState.OrderCancelProcessing
import app.resource.CoroutineUtils
import app.usecase2.GetActiveOrderUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.select

class AcceptOrderUseCase(
    private val acceptOrderSection: DriverApi.OrderAcceptanceApi,
    private val tempOrderSection: DriverApi.OrderStoreApi,
    private val getActiveOrderUseCase: GetActiveOrderUseCase
) {

    suspend fun execute(
        orderId: String,
        arrivalTime: Int,
        isPreOrder: Boolean,
        orderType: OrderKind
    ): Result<OrderCancelState> {

        // Pre-orders send no eta, so arrivalTime becomes null for them; other orders send it
        // unchanged.
        val finalArrivalTime = when (isPreOrder) {
            true -> null
            false -> arrivalTime
        }
        return runCatching {
            coroutineScope {
                val deferrsedAccept = acceptAsync(
                    scope = this,
                    orderId = orderId,
                    arrivalTime = finalArrivalTime,
                )
                // Whichever arrives first wins: an acceptance event or the accept request's own result
                select {
                    acceptOrderSection.broadcastOrderAcceptanceChannel().onReceive { result ->
                        deferrsedAccept.cancel()
                        result
                    }
                    deferrsedAccept.onAwait { it }
                }
            }
        }.also {
            // This block runs outside runCatching, so an exception thrown by the refresh leaves
            // execute instead of becoming a failed Result, and the refresh's return value is
            // discarded.
            if (it.isSuccess && it.getOrNull() is OrderCancelAccepted) {
                CoroutineUtils.retry(predicate = getNonCancelPredicate()) {
                    getActiveOrderUseCase.execute(
                        orderId,
                        orderType,
                        isForciblyUpdate = true
                    )
                }
            }
        }
    }

    private fun acceptAsync(
        scope: CoroutineScope,
        orderId: String,
        arrivalTime: Int?,
    ): Deferred<OrderCancelState> = scope.async {
        val acceptedState = acceptOrderAsync(this, orderId, arrivalTime).await()
        // A Processing answer starts status polling, which waits five seconds first; any other
        // state is returned directly.
        when (acceptedState) {
            is OrderCancelProcessing -> getStatusAsync(this, orderId).await()
            else -> acceptedState
        }
    }

    private fun acceptOrderAsync(
        scope: CoroutineScope,
        orderId: String,
        arrivalTime: Int?,
    ): Deferred<OrderCancelState> = scope.async {
        CoroutineUtils.retry(delay = 1000, predicate = getRetryPredicate()) {
            acceptOrderSection.acceptOrder(
                orderId = orderId,
                conditionsVersion = findArrivalTime(orderId),
                eta = arrivalTime
            )
        }
    }

    private fun findArrivalTime(orderId: String) =
        tempOrderSection.findOrder(orderId)
            ?.run {
                conditionsVersion
            }

    private fun getStatusAsync(
        scope: CoroutineScope,
        orderId: String
    ): Deferred<OrderCancelState> = scope.async {
        @Suppress("MagicNumber")
        delay(5000)
        CoroutineUtils.retry(
            delay = 1000,
            until = IsOrderAcceptedPredicate,
            predicate = getRetryPredicate()
        ) {
            acceptOrderSection.getBroadcastOrderAcceptanceStatus(orderId)
        }
    }

    private fun getRetryPredicate(): (Throwable) -> Boolean = ShouldRetryPredicate

    private fun getNonCancelPredicate(): (Throwable) -> Boolean = NotCancelErrorPredicate

    private object ShouldRetryPredicate : (Throwable) -> Boolean {
        override fun invoke(exception: Throwable): Boolean {
            // Returns false only for a SubCodeException whose subCode is below 5000. A subCode of
            // 4001 gives false, while 5003 or a null subCode gives true, and any other throwable
            // also gives true.
            return when (exception) {
                is SubCodeException -> exception.subCode?.let { it >= 5000 } ?: true
                else -> true
            }
        }
    }

    private object IsOrderAcceptedPredicate : (OrderCancelState) -> Boolean {
        /**
         * True while the status is still OrderCancelProcessing; it is passed to retry as its until
         * argument.
         */
        override fun invoke(value: OrderCancelState): Boolean = value is OrderCancelProcessing
    }

    private object NotCancelErrorPredicate : (Throwable) -> Boolean {
        /**
         * False only for ErrorV1, so any other throwable makes this predicate true.
         */
        override fun invoke(exception: Throwable): Boolean = exception !is ErrorV1
    }

    companion object {
    }
}
