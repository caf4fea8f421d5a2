package app.main

import app.errors.DocumentException

/**
 * Предикат повтора: повторять при любой ошибке, кроме DocumentException.
 */
object ExceptionRetryPredicate : (Throwable) -> Boolean {
    /**
     * The check uses is, so subclasses of DocumentException also stop retries.
     */
    override operator fun invoke(exception: Throwable): Boolean =
        when (exception) {
            is DocumentException -> false
            else -> true
        }
}
