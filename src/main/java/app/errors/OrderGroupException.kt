/*
 * Takes a sub-code and a cause, both nullable and required, and passes both up.
 */
package app.errors

class OrderGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
