/*
 * Exception with a nullable sub-code; its cause is always null.
 */
package app.errors

class KeyException(
    subCode: Int?,
) : SubCodeException(subCode)
