/*
 * Passes a nullable sub-code and a nullable cause to SubCodeException.
 */
package app.errors

class KnobException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
