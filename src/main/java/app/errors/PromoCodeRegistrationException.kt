/*
 * Carries an optional sub-code up to SubCodeException and adds no state of its own.
 */
package app.errors

class PromoCodeRegistrationException(
    subCode: Int? = null,
) : SubCodeException(subCode)
