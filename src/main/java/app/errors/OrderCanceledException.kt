/*
 * Hands its sub-code, null when omitted, unchanged to SubCodeException.
 */
package app.errors

class OrderCanceledException(
    subCode: Int? = null,
) : SubCodeException(subCode)
