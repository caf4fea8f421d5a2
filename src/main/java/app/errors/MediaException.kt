/*
 * Exception that forwards both a nullable sub-code and a nullable cause.
 */
package app.errors

class MediaException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
