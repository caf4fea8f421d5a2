/*
 * Accepts a change-order request and returns the resulting change state. The accept call races in
 * a select against the rejected-status flow: whichever yields first becomes the result, and a flow
 * value cancels the pending accept. An accept answered with a processing state is followed by
 * status polling. When the outcome is accepted, the active order is reloaded with a forced update,
 * and any failure from the race is rethrown to the caller.
 */
package app.changeorder

import app.driver2.DriverApi
import app.errors.SubCodeException
import app.order5.OrderChangeState
import app.resource.CoroutineUtils
import app.usecase2.GetActiveOrderUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.select

class AcceptChangeOrderRequestUseCase(
    private val changeOrderRequestSection: DriverApi.ChangeOrderRequestApi2,
    private val getActiveOrderUseCase: GetActiveOrderUseCase
) {
    suspend fun execute(orderId: String, changeId: String): OrderChangeState {
        val result = runCatching {
            coroutineScope {
                select {
                    // Started inside the coroutineScope, so the accept work is tied to this call
                    // and is cancelled if the flow clause wins.
                    val deferred = acceptChangesAsync(orderId, changeId)
                    // A state update that arrives first wins and cancels the pending request
                    changeOrderRequestSection.getRejectedStatusesFlow().onReceive { state ->
                        deferred.cancel()
                        state
                    }
                    deferred.onAwait { it }
                }
            }
        }
        if (result.isSuccess) {
            result.getOrNull()?.let {
                // Only an accepted outcome forces a refresh of the active order; rejected or other
                // states return without reloading it.
                if (it is OrderChangeState.OrderChangeAccepted) {
                    CoroutineUtils.retry {
                        getActiveOrderUseCase.execute(orderId = orderId, isForciblyUpdate = true)
                    }
                }
            }
        }

        return result.getOrThrow()
    }

    private fun CoroutineScope.acceptChangeOrderRequestAsync(
        orderId: String,
        changeId: String
    ): Deferred<OrderChangeState> = async {
        CoroutineUtils.retry(delayMillis = 1000L, retryPredicate = retryPredicate()) {
            changeOrderRequestSection.acceptChangeOrderRequest(orderId, changeId)
        }
    }

    private fun CoroutineScope.acceptChangesAsync(
        orderId: String,
        changeId: String
    ): Deferred<OrderChangeState> = async {
        val acceptChangeOrderRequestAsync = acceptChangeOrderRequestAsync(orderId, changeId).await()
        // Any non-processing answer is final; a processing answer switches to polling the status
        // for the same order and change ids.
        if (acceptChangeOrderRequestAsync !is OrderChangeState.OrderChangeProcessing) {
            acceptChangeOrderRequestAsync
        } else {
            getStatusAsync(orderId, changeId).await()
        }
    }

    private fun CoroutineScope.getStatusAsync(
        orderId: String,
        changeId: String
    ): Deferred<OrderChangeState> = async {
        // Waits one second before the first status query so the backend has time to move past
        // processing.
        delay(1000L)
        CoroutineUtils.retry(
            delayMillis = 1000L,
            retryPredicate = retryPredicate(),
            outputPredicate = { it is OrderChangeState.OrderChangeProcessing }
        ) {
            changeOrderRequestSection.getChangeOrderRequestStatus(orderId, changeId)
        }
    }

    /**
     * The predicate is true for any non-SubCodeException and for a SubCodeException whose subCode
     * is null or at least 5000. For example, subCode 5003 gives true and 4001 gives false.
     */
    private fun retryPredicate(): (Throwable) -> Boolean {
        return { exception ->
            if (exception is SubCodeException) {
                val subCode = exception.subCode
                subCode == null || subCode >= 5000
            } else {
                true
            }
        }
    }

    companion object
}
