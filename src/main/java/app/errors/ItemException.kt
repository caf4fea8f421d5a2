/*
 * Carries a nullable sub-code together with an optional wrapped cause.
 */
package app.errors

class ItemException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
