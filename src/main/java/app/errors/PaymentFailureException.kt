/*
 * Hands an optional sub-code to SubCodeException, so isExpectedError counts it as expected.
 */
package app.errors

class PaymentFailureException(
    subCode: Int? = null,
) : SubCodeException(subCode)
