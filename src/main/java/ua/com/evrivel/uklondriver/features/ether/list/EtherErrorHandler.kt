/*
 * Coroutine exception handler, registered under the key passed in, that logs uncaught failures
 * through Logger.logWtf with their localized message.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import errors.isCoroutineCancellation
import logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class EtherErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions that isCoroutineCancellation reports as cancellation are not logged.
        if (!exception.isCoroutineCancellation()) {
            Logger.logWtf(exception, exception.localizedMessage)
        }
    }
}
