/*
 * Exception that requires a non-null sub-code, which is stored in the base's nullable field.
 */
package app.errors

class FirmwareException(
    subCode: Int,
) : SubCodeException(subCode)
