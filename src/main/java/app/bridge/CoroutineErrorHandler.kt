/*
 * Acts as a coroutine context exception handler that logs uncaught coroutine failures at wtf level
 * through Logger2, except those that isCoroutineCancellation reports as cancellation.
 */
package app.bridge

import app.logging2.Logger2
import app.resource.isCoroutineCancellation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is the normal way coroutines stop, so it is kept out of the wtf log.
        if (!exception.isCoroutineCancellation()) {
            Logger2.instance.logWtf(exception,exception.localizedMessage)
        }
    }
}
