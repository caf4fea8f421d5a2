/*
 * An error that hands its optional sub code, default null, to SubCodeException.
 */
package app.errors

class WrongIncomingDataException(
    subCode: Int? = null,
) : SubCodeException(subCode)
