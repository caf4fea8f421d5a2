/*
 * Forwards a nullable sub-code and a nullable cause to SubCodeException; neither has a default.
 */
package app.errors

class DispatchPriorityException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
