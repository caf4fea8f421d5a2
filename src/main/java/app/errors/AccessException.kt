/*
 * Exception type that holds a nullable sub-code; its cause is always null.
 */
package app.errors

class AccessException(
    subCode: Int?,
) : SubCodeException(subCode)
