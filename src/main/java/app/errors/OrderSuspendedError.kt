/*
 * Named Error but a SubCodeException, with a sub-code that defaults to null.
 */
package app.errors

class OrderSuspendedError(
    subCode: Int? = null,
) : SubCodeException(subCode)
