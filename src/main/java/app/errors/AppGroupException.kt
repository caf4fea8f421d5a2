/*
 * Requires both a sub-code and a cause, each nullable, and passes both up.
 */
package app.errors

class AppGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
