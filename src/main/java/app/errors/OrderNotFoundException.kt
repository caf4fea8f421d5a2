/*
 * Carries an optional sub-code, null by default, up to SubCodeException.
 */
package app.errors

class OrderNotFoundException(
    subCode: Int? = null,
) : SubCodeException(subCode)
