/*
 * Takes both a sub-code and a cause, each nullable and without defaults, for SubCodeException.
 */
package app.errors

class DeviceGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
