/*
 * Carries an optional integer sub-code, null when omitted, up to SubCodeException.
 */
package app.errors

class AccountCanceledException(
    subCode: Int? = null,
) : SubCodeException(subCode)
