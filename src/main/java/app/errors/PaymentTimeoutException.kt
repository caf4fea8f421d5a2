/*
 * A SubCodeException subclass with a sub-code that may be omitted, giving null.
 */
package app.errors

class PaymentTimeoutException(
    subCode: Int? = null,
) : SubCodeException(subCode)
