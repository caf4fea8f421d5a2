/*
 * Carries an optional sub-code, null when omitted, up to SubCodeException.
 */
package app.errors

class IdentityStateException(
    subCode: Int? = null,
) : SubCodeException(subCode)
