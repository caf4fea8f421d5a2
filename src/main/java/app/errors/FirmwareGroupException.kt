/*
 * Takes a sub-code and a cause, both nullable and required, for SubCodeException.
 */
package app.errors

class FirmwareGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
