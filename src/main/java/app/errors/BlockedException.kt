/*
 * Thin SubCodeException subtype that takes a nullable sub-code and leaves the cause null.
 */
package app.errors

class BlockedException(
    subCode: Int?,
) : SubCodeException(subCode)
