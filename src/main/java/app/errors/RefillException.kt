/*
 * A SubCodeException subclass whose only input is an optional sub-code.
 */
package app.errors

class RefillException(
    subCode: Int? = null,
) : SubCodeException(subCode)
