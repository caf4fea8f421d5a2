/*
 * Passes both a nullable sub-code and a nullable cause up to the base.
 */
package app.errors

class HeaderException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
