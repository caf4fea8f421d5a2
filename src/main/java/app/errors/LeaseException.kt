/*
 * Exception type that holds a nullable sub-code and leaves the cause null.
 */
package app.errors

class LeaseException(
    subCode: Int?,
) : SubCodeException(subCode)
