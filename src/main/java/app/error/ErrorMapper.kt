package app.error

import app.errors.SubCodeException

/**
 * Turns failures and payment error reasons into SubCodeException, so callers handle a single error
 * type.
 */
interface ErrorMapper {
    fun mapThrowable(throwable: Throwable): SubCodeException

    fun mapErrorReason(errorReason: String): SubCodeException
}
