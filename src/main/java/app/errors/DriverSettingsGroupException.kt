/*
 * Requires both a sub-code and a cause, each nullable, and forwards them unchanged.
 */
package app.errors

class DriverSettingsGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
