/*
 * Predicate that returns false for DocumentException, including its subclasses, and true for every
 * other throwable.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import app.errors.DocumentException

object ExceptionFilter : (Throwable) -> Boolean {

    override operator fun invoke(exception: Throwable): Boolean {
        return when (exception) {
            is DocumentException -> false
            else -> true
        }
    }
}
