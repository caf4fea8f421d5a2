/*
 * Computes capped exponential backoff delays with random jitter and uses that scheme to retry a
 * suspend block. Each wait is min(2^n × base, cap) times a factor in (0.5, 1], so it never drops
 * below half the capped value.
 */
package net

import app.logging2.Logger2
import kotlinx.coroutines.delay
import kotlin.math.min
import kotlin.math.pow

fun calculateJitterDelay(
    attempt: Int,
    minDelay: Long,
    maxDelay: Long,
): Long {
    // For example, attempt 3 with minDelay 100 and maxDelay 1000 gives min(800, 1000) = 800, so
    // the delay falls between 400 and 800 ms.
    val delayDouble =
        min(2.0.pow(attempt.toDouble()) * minDelay, maxDelay.toDouble()) *
            (1 - (Math.random() / 2))
    val delay = delayDouble.toLong()
    Logger2.logVerbose("TCP_Connection: ConnectionManager.onCommandConnect() attempt number: $attempt with delay $delay")
    return delay
}

private const val ATTEMPTS = 10
private const val MAX_RECONNECT_TIMEOUT = 30_000L
private const val BASE_TIMEOUT = 200L

suspend fun retryWithJitterExponentialDelay(
    block: suspend () -> Unit,
    onError: (Throwable) -> Unit,
) {
    // The return inside the inlined repeat exits the function on the first success. attemptNumber
    // 0 waits 200 to 400 ms. From attemptNumber 7 on, 51200 is capped at 30000, giving waits of
    // 15000 to 30000 ms.
    repeat(ATTEMPTS) { attemptNumber ->
        try {
            block()
            return
        } catch (throwable: Throwable) {
            onError(throwable)
            val delayDouble =
                min(2.0.pow((attemptNumber + 1).toDouble()) * BASE_TIMEOUT, MAX_RECONNECT_TIMEOUT.toDouble()) *
                    (1 - (Math.random() / 2))
            delay(delayDouble.toLong())
        }
    }
    block() //last call, its error is thrown outside method retryWithJitterExponentialDelay
}
