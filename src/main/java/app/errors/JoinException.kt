/*
 * SubCodeException subtype with an optional sub-code and an optional cause.
 */
package app.errors

class JoinException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
