/*
 * Carries an optional sub-code to SubCodeException and adds no state of its own.
 */
package app.errors

class DriverRejectOptionalOfferException(
    subCode: Int? = null,
) : SubCodeException(subCode)
