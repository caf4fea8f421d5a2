/*
 * Requires both a sub-code and a cause, each nullable, and forwards both to SubCodeException.
 */
package app.errors

class PricingGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
