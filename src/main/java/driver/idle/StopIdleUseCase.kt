/*
 * Stops an order's idle period by racing a stop request plus one status poll against the first
 * value of an observed status stream. Both run as children of a supervisor scope; the first status
 * to arrive is returned, and a Failed status becomes a thrown exception.
 */
package driver.idle

import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.supervisorScope
import order.outcome.OrderCompletion

class StopIdleUseCase(
    private val idleSection: DriverApi.IdleStatusApi,
    private val observeIdleStatusUseCase: ObserveIdleStatusUseCase,
) {
    private fun stopIdleAsync(scope: CoroutineScope, orderId: String) = scope.async {
        idleSection.requestIdleStop(orderId = orderId)
        getIdleStatus(orderId = orderId)
    }

    /**
     * Polls only once, one second after the stop request, with no retry.
     */
    private suspend fun getIdleStatus(orderId: String): OrderCompletion {
        delay(1_000)
        val status = idleSection.getIdleStatus(orderId = orderId)
        return unwrapStatus(status = status)
    }

    /**
     * Failed rethrows its carried exception, so callers only receive IdleWindow or Billed.
     */
    private suspend fun unwrapStatus(status: OrderCompletion) = when (status) {
        is OrderCompletion.Failed -> throw status.exception
        is OrderCompletion.IdleWindow,
        is OrderCompletion.Billed,
            -> status
    }

    /**
     * Once select picks a winner, cancelChildren cancels whichever child is still running.
     */
    suspend fun execute(orderId: String): OrderCompletion = supervisorScope {
        select {
            val stopIdle = stopIdleAsync(
                scope = this@supervisorScope,
                orderId = orderId,
            )

            // Whichever finishes first wins: the observed idle status or the stop request result
            async { observeIdleStatusUseCase.observeStatus().first() }.onAwait { status ->
                stopIdle.cancel()
                unwrapStatus(status = status)
            }
            // This status was already unwrapped in getIdleStatus, so it is returned unchanged.
            stopIdle.onAwait { it }
        }.also { coroutineContext.cancelChildren() }
    }

    companion object
}
