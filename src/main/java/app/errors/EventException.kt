/*
 * Exception that holds a nullable sub-code and leaves the cause null.
 */
package app.errors

class EventException(
    subCode: Int?,
) : SubCodeException(subCode)
