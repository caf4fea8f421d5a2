/*
 * Carries an optional sub-code up to SubCodeException, defaulting to null.
 */
package app.errors

class InvalidEtaException(
    subCode: Int? = null,
) : SubCodeException(subCode)
