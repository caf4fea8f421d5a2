/*
 * Passes its optional sub-code to SubCodeException and adds nothing else.
 */
package app.errors

class InvalidConditionsException(
    subCode: Int? = null,
) : SubCodeException(subCode)
