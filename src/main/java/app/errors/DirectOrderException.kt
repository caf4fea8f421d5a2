/*
 * Requires a sub-code and a cause, either may be null, and passes both up.
 */
package app.errors

class DirectOrderException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
