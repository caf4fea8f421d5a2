/*
 * A SubCodeException subclass holding only a nullable, defaulted sub-code.
 */
package app.errors

class OrderRejectedByDriverException(
    subCode: Int? = null,
) : SubCodeException(subCode)
