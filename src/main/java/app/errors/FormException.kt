/*
 * Exception that forwards a nullable sub-code and a nullable cause.
 */
package app.errors

class FormException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
