/*
 * Carries a nullable sub-code, null by default, up to SubCodeException.
 */
package app.errors

class CardDeclinedException(
    subCode: Int? = null,
) : SubCodeException(subCode)
