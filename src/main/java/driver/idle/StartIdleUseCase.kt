/*
 * Starts idle time for an order and returns whichever status comes first. One child sends the
 * start request, waits a second and polls; the other takes the first value of the shared status
 * stream. select keeps the earlier result, Failed becomes a thrown exception, and the losing child
 * is cancelled.
 */
package driver.idle

import app.driver2.DriverApi.IdleStatusApi
import driver.geo.Location2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.selects.select
import order.outcome.OrderCompletion

// Старт простоя и ожидание его статуса
class StartIdleUseCase(
    private val idleSection: IdleStatusApi,
    private val observeIdleStatusUseCase: ObserveIdleStatusUseCase,
) {
    companion object

    private suspend fun getIdleStatus(orderId: String): OrderCompletion {
        // Waits 1000 ms, one second, after the start request before the single status query; there
        // is no retry.
        delay(1000)

        val status = idleSection.getIdleStatus(orderId)
        return validateStatus(status)
    }

    /**
     * IdleWindow and Billed pass through unchanged; Failed is rethrown as its wrapped exception,
     * so callers only ever receive a non-failed completion.
     */
    private suspend fun validateStatus(status: OrderCompletion): OrderCompletion {
        return when (status) {
            is OrderCompletion.IdleWindow,
            is OrderCompletion.Billed -> status
            is OrderCompletion.Failed -> throw status.exception
        }
    }

    private fun CoroutineScope.startIdleAsync(orderId: String, location: Location2): Deferred<OrderCompletion> =
        async {
            // запускаем простой
            idleSection.requestIdleStart(orderId, location)
            // идем за статусом
            getIdleStatus(orderId)
        }

    // Гонка между запуском простоя и потоком статусов: возвращается первый полученный результат
    suspend fun execute(orderId: String, location: Location2): OrderCompletion = coroutineScope {
        val deferredStatus = startIdleAsync(orderId, location)

        val deferredSocket = async {
            observeIdleStatusUseCase
                .observeStatus()
                .first()
        }

        val winner = select<OrderCompletion> {
            // Stream won: the pending request and poll task is cancelled, and the raw streamed
            // status is validated here, because only the poll path validated it earlier.
            deferredSocket.onAwait { status ->
                deferredStatus.cancel()

                validateStatus(status)
            }

            deferredStatus.onAwait { loadedStatus ->
                loadedStatus
            }
        }

        // Не ждем завершения второй задачи после получения первого результата.
        coroutineContext.cancelChildren()

        winner
    }
}
