/*
 * Forwards an optional sub-code and an optional cause to SubCodeException.
 */
package app.errors

class DocumentException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
