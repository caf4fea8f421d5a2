/*
 * A SubCodeException with an optional sub-code that defaults to null.
 */
package app.errors

class OrderInEditingModeException(
    subCode: Int? = null,
) : SubCodeException(subCode)
