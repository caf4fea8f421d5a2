/*
 * Exception that forwards an optional sub-code and an optional cause to its base.
 */
package app.errors

class IdentityException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
