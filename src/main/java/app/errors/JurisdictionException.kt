/*
 * Exception that chains an optional cause alongside a nullable sub-code.
 */
package app.errors

class JurisdictionException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
