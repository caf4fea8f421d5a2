/*
 * Runs a coroutine loop that recomputes an idle time from a DeliveryIdle and the provider's clock
 * about once a second. Each value is sent to onTick on the main dispatcher. When the value drops
 * to zero or below, the loop ends with onFinish and the idle's status. Each start cancels the
 * previous loop first, so only one loop reports at a time.
 */
package timer

import app.common.StringUtils
import app.resource.createScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.order5.DeliveryIdle
import app.platform.TimeProvider

class DeliveryIdleTimer(
    defaultDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val timeProvider: TimeProvider,
) : IdleTimer {

    private val scope = createScope(defaultDispatcher)
    private var timerJob: Job? = null

    override fun start(
        idle: DeliveryIdle?,
        onTick: (Long) -> Unit,
        onFinish: (DeliveryIdle.IdleStatus) -> Unit
    ) {
        timerJob?.cancel()
        // A null idle only cancels the running loop. No new loop starts, and onFinish is not
        // called.
        if (idle == null) return
        timerJob = scope.launch {
            // If the first value is already zero or below, onTick never runs and onFinish is
            // called at once.
            var remaining = remainingMillis(idle)

            while (remaining > 0) {
                withContext(mainDispatcher) {
                    onTick(remaining)
                }
                // Calling stop cancels the job here, and then neither onTick nor onFinish runs
                // again.
                delay(1000)

                remaining = remainingMillis(idle)
            }

            // Like onTick, this is switched to mainDispatcher.
            withContext(mainDispatcher) {
                onFinish(idle.status)
            }
        }
    }

    override fun stop() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * FREE gives the time left until endsAt; for example, endsAt 10_000 at time 4_000 gives 6_000.
     * PAID gives the time since startedAt plus completedSeconds in millis. Any other case gives 0,
     * which ends the loop. The result is capped, so 4_000_000 becomes 3_599_999.
     */
    private fun remainingMillis(idle: DeliveryIdle): Long {
        val freeIdle = idle.free
        val paidIdle = idle.paid
        val serverTime = timeProvider.getTimeMillis()

        val result = if (idle.status == DeliveryIdle.IdleStatus.FREE && freeIdle != null) {
            freeIdle.endsAt - serverTime
        } else if (idle.status == DeliveryIdle.IdleStatus.PAID && paidIdle != null) {
            val elapsed = serverTime - paidIdle.startedAt
            val completedSecondsInMillis = StringUtils.secondsToMillis(paidIdle.completedSeconds)
             elapsed + completedSecondsInMillis
        } else {
            0L
        }

        // capped just under one hour
        return minOf(result, 3_599_999L)
    }
}
