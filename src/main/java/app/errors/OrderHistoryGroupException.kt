/*
 * Forwards a nullable sub-code and a nullable cause to SubCodeException, with no defaults.
 */
package app.errors

class OrderHistoryGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
