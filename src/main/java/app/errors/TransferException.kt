/*
 * An error that hands its optional sub code, default null, to SubCodeException.
 */
package app.errors

class TransferException(
    subCode: Int? = null,
) : SubCodeException(subCode)
