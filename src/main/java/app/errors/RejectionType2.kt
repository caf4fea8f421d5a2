/*
 * An error that hands its optional sub code, default null, to SubCodeException.
 */
package app.errors

class RejectionType2(
    subCode: Int? = null,
) : SubCodeException(subCode)
