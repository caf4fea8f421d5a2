/*
 * Subtype of LoadException, so any handler that catches LoadException also catches this one.
 */
package app.errors

class IntegrityException(
    subCode: Int?,
    cause: Throwable?,
) : LoadException(subCode, cause)
