/*
 * An error that hands its optional sub code, default null, to SubCodeException.
 */
package app.errors

class VehicleBlockedException(
    subCode: Int? = null,
) : SubCodeException(subCode)
