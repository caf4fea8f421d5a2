/*
 * Wraps an optional cause together with an optional sub-code in a SubCodeException.
 */
package app.errors

class CancelException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
