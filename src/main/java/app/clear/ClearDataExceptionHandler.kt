/*
 * Coroutine exception handler that writes uncaught coroutine failures to Logger2 through logWtf,
 * using the exception's localized message.
 */
package app.clear

import app.logging2.Logger2
import app.resource.CoroutineUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ClearDataExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is an expected way for a coroutine to stop, so only other failures are
        // logged.
        if (!CoroutineUtils.isCoroutineCancellation(exception)) {
            Logger2.instance.logWtf(exception, exception.localizedMessage)
        }
    }
}
