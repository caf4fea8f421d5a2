/*
 * Requires both a sub-code and a cause, each nullable, and forwards them to SubCodeException.
 */
package app.errors

class InvalidTransportException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
