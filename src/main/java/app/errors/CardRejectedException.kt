/*
 * A SubCodeException subclass with a sub-code that may be omitted, giving null.
 */
package app.errors

class CardRejectedException(
    subCode: Int? = null,
) : SubCodeException(subCode)
