/*
 * Passes an optional sub-code to SubCodeException; isExpectedError treats it as expected.
 */
package app.errors

class BasicOrderNotFoundException(
    subCode: Int? = null,
) : SubCodeException(subCode)
