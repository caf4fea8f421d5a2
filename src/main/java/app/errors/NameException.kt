/*
 * Exception that holds a nullable sub-code; no cause is attached.
 */
package app.errors

class NameException(
    subCode: Int?,
) : SubCodeException(subCode)
