/*
 * Passes an optional sub-code to SubCodeException and adds nothing else.
 */
package app.errors

class OrderRejectedByDriverOptionalOfferException(
    subCode: Int? = null,
) : SubCodeException(subCode)
