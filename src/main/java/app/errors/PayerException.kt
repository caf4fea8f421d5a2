/*
 * Carries a nullable sub-code, null when omitted, through SubCodeException.
 */
package app.errors

class PayerException(
    subCode: Int? = null,
) : SubCodeException(subCode)
