/*
 * A SubCodeException subclass with a nullable sub-code, null when omitted.
 */
package app.errors

class DriverRejectException(
    subCode: Int? = null,
) : SubCodeException(subCode)
