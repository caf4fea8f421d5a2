/*
 * An error that must be given both a sub code and a cause, though either may be null.
 */
package app.errors

class TenderGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
