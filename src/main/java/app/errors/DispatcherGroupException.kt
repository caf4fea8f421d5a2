/*
 * Takes a sub-code and a cause, both nullable, and passes them to SubCodeException.
 */
package app.errors

class DispatcherGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
