/*
 * SubCodeException subtype that accepts a nullable sub-code and a nullable cause.
 */
package app.errors

class ImageException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
