/*
 * A SubCodeException subclass whose one input is an optional sub-code.
 */
package app.errors

class DeclinedException(
    subCode: Int? = null,
) : SubCodeException(subCode)
