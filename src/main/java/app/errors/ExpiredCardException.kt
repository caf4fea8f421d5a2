/*
 * Carries an optional sub-code up to SubCodeException, null when none is given.
 */
package app.errors

class ExpiredCardException(
    subCode: Int? = null,
) : SubCodeException(subCode)
