/*
 * Passes a nullable sub-code, null when omitted, to SubCodeException.
 */
package app.errors

class ConnectionTimeoutException(
    subCode: Int? = null,
) : SubCodeException(subCode)
