/*
 * Carries a nullable sub-code plus an optional underlying cause.
 */
package app.errors

class CityException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
