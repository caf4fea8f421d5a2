/*
 * Turns any Throwable, or a payment error reason string, into a SubCodeException; map, mapError
 * and toErrorStatus all delegate to mapThrowable.
 */
package app.error

import app.errors.SubCodeException

interface ErrorMapper {
    fun mapThrowable(throwable: Throwable): SubCodeException

    /** mapThrowable under the names the repositories call it by. */
    fun map(throwable: Throwable): SubCodeException = mapThrowable(throwable)

    fun mapError(throwable: Throwable): SubCodeException = mapThrowable(throwable)

    fun toErrorStatus(throwable: Throwable): SubCodeException = mapThrowable(throwable)

    fun mapErrorReason(errorReason: String): SubCodeException
}
