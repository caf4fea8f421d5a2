/*
 * Carries a nullable sub-code, null when omitted, through SubCodeException.
 */
package app.errors

class NetworkUnavailableException(
    subCode: Int? = null,
) : SubCodeException(subCode)
