/*
 * Hands its sub-code, null when omitted, unchanged to SubCodeException.
 */
package app.errors

class RejectedByDriverException(
    subCode: Int? = null,
) : SubCodeException(subCode)
