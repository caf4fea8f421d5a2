/*
 * SubCodeException subtype that passes both a nullable sub-code and a nullable cause up to its
 * base.
 */
package app.errors

class AddressException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
