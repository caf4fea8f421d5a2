/*
 * A SubCodeException subclass holding only a nullable sub-code that defaults to null.
 */
package app.errors

class InsufficientFundsException(
    subCode: Int? = null,
) : SubCodeException(subCode)
