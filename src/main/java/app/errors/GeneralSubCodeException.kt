/*
 * Passes an optional sub-code to SubCodeException; isExpectedError counts it as expected.
 */
package app.errors

class GeneralSubCodeException(
    subCode: Int? = null,
) : SubCodeException(subCode)
