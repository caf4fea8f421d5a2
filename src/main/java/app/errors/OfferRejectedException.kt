/*
 * A SubCodeException subclass whose one input is a nullable sub-code.
 */
package app.errors

class OfferRejectedException(
    subCode: Int? = null,
) : SubCodeException(subCode)
