/*
 * Forwards a nullable sub-code and a nullable cause to SubCodeException, with no defaults.
 */
package app.errors

class EventsGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
