/*
 * A SubCodeException holding an optional sub-code that defaults to null.
 */
package app.errors

class ApplyNewFunctionException(
    subCode: Int? = null,
) : SubCodeException(subCode)
