/*
 * Builds supervisor-job coroutine scopes whose uncaught failures go to a logging handler. Also
 * provides a bounded retry loop, a channel send that never throws, and an emit that waits for a
 * shared-flow subscriber. The retry loop makes guarded attempts with a delay between them and
 * leaves the final attempt unguarded, so that attempt's value or exception reaches the caller.
 * CoroutineUtils forwards to these top-level functions for callers that pass the receiver as an
 * argument or use other parameter names.
 */
package app.resource

import app.errors.CancellationError
import app.logging2.Logger2
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/** Creates a coroutine supervisor job scope for the given dispatcher. */
fun Any.createScope(
    dispatcher: CoroutineDispatcher,
    name: CoroutineName = CoroutineName(javaClass.simpleName),
    exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler.Key),
): CoroutineScope = object : CoroutineScope {
    // SupervisorJob keeps one failed child from cancelling its siblings or the scope. Each call
    // makes a fresh job, and nothing here cancels it.
    override val coroutineContext =
        SupervisorJob() + name + dispatcher + exceptionHandler
}

fun Any.createScopeWithDefaults(dispatcher: CoroutineDispatcher) = createScope(dispatcher)

/** Returns true if this exception is considered cancellation. */
fun Throwable.isCoroutineCancellation() =
    this is CancellationException || this is CancellationError

/**
 * Retries [block] until success or [times] attempts.
 * Retries if the result needs to be retried or throws an error.
 */
suspend fun <T: Any> retry(
    times: Int = Int.MAX_VALUE,
    delay: Long = 500,
    retryOnSuccess: (result: T) -> Boolean = { _ -> false },
    retryOnFailure: (throwable: Throwable) -> Boolean = { _ -> true },
    block: suspend () -> T
): T {
    // Makes times - 1 guarded attempts: with times 3, that is two guarded tries and a third bare
    // one at the return. For times 1 or less, repeat runs zero times, so block is called exactly
    // once.
    repeat(times - 1) {
        val result = runCatching { block() }
        if (result.isSuccess) {
            val value = result.getOrThrow()
            if (!retryOnSuccess(value)) return value
        }

        // A failure that retryOnFailure rejects is rethrown at once, skipping the delay and any
        // later attempt.
        result.exceptionOrNull()?.let {
            if (!retryOnFailure(it)) throw it
        }

        delay(delay)
    }

    // The last attempt is unguarded: its exception propagates, and its value is returned even when
    // retryOnSuccess would ask for another try.
    return block()
}

/**
 * Turns a full or closed channel, and any exception thrown by trySend, into false, so callers get
 * a plain Boolean and never suspend.
 */
fun <E> SendChannel<E>.trySendSafely(element: E) = try {
    this.trySend(element).isSuccess
} catch (_: Throwable) {
    false
}

private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key):
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is the normal way coroutines stop, so it is not logged; every other
        // uncaught exception goes to logWtf.
        if (!exception.isCoroutineCancellation()) {
            Logger2.logWtf(exception, exception.localizedMessage)
        }
    }
}

/** The functions above under the names and parameter names that their callers use (the order keeps the overloads apart). */
object CoroutineUtils {
    fun createScope(tag: Any, dispatcher: CoroutineDispatcher) = tag.createScope(dispatcher)

    fun createScopeWithDefaults(tag: Any, dispatcher: CoroutineDispatcher) = tag.createScope(dispatcher)

    fun isCoroutineCancellation(throwable: Throwable) = throwable.isCoroutineCancellation()

    suspend fun <T : Any> retry(
        times: Int = Int.MAX_VALUE,
        delay: Long = 500,
        retryOnSuccess: ((T) -> Boolean)? = null,
        retryOnFailure: (Throwable) -> Boolean = { true },
        block: suspend () -> T,
    ): T = app.resource.retry(times, delay, retryOnSuccess ?: { false }, retryOnFailure, block)

    /**
     * This overload and the next two leave times at Int.MAX_VALUE, so attempts go on until a
     * success is accepted or the failure predicate returns false.
     */
    suspend fun <T : Any> retry(
        delayMillis: Long = 500,
        retryPredicate: (Throwable) -> Boolean,
        outputPredicate: (T) -> Boolean = { false },
        block: suspend () -> T,
    ): T = app.resource.retry(delay = delayMillis, retryOnSuccess = outputPredicate, retryOnFailure = retryPredicate, block = block)

    suspend fun <T : Any> retry(
        shouldRetry: (Throwable) -> Boolean,
        completionPredicate: (T) -> Boolean = { false },
        delayMillis: Long = 500,
        block: suspend () -> T,
    ): T = app.resource.retry(delay = delayMillis, retryOnSuccess = completionPredicate, retryOnFailure = shouldRetry, block = block)

    suspend fun <T : Any> retry(
        predicate: (Throwable) -> Boolean,
        delay: Long = 500,
        until: (T) -> Boolean = { false },
        block: suspend () -> T,
    ): T = app.resource.retry(delay = delay, retryOnSuccess = until, retryOnFailure = predicate, block = block)
}

/**
 * Emits [value] once the flow has a collector. The flow keeps no replay, so a one-shot effect sent
 * before its screen collects would be dropped.
 */
suspend fun <T> MutableSharedFlow<T>.emitWhenCollected(value: T) {
    // first suspends until the subscriber count is positive and then returns; emit runs only after
    // that.
    subscriptionCount.first { it > 0 }
    emit(value)
}
