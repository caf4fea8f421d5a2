/*
 * Exception that forwards a nullable sub-code and a nullable cause to SubCodeException.
 */
package app.errors

class BonusException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
