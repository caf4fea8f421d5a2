/*
 * Exception that pairs a nullable sub-code with an optional cause.
 */
package app.errors

class GenericException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
