/*
 * Coroutine-based click throttling whose state lives in file-level variables, so every caller in
 * the process shares one flag and one pending job per function.
 */
package app.resource

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private var throttleActive = false

private var delayedJob: Job? = null
private var lastJob: Job? = null

fun throttleDelayed(
    scope: CoroutineScope?, delayMillis: Long, blockStart: () -> Unit, blockStop: () -> Unit
) {
    delayedJob?.cancel()
    delayedJob = scope?.launch {
        blockStart()
        delay(delayMillis)
        blockStop()
    }
}

/**
 * The flag is checked inside the launched coroutine; with 1000 ms, calls at 0, 500 and 1100 run at
 * 0 and 1100. Cancellation clears the flag so it never stays stuck.
 */
fun throttleFirst(scope: CoroutineScope?, delayMillis: Long = 1000L, block: () -> Unit) {
    scope?.launch {
        if (!isThrottling()) {
            setThrottling(true)
            block()
            delay(delayMillis)
            setThrottling(false)
        }
    }?.invokeOnCompletion { if (it is CancellationException) setThrottling(false) }
}

/**
 * Debounce: calls at 0 and 400 ms run only the second, at 1400 ms.
 */
fun throttleLast(scope: CoroutineScope?, delayMillis: Long = 1000L, block: () -> Unit): Job? {
    lastJob?.cancel()
    lastJob = scope?.launch {
        delay(delayMillis)
        block()
    }
    return lastJob
}

private fun isThrottling(): Boolean = throttleActive

private fun setThrottling(isThrottling: Boolean) {
    throttleActive = isThrottling
}
