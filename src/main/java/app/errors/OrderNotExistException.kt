/*
 * Passes a nullable sub-code to SubCodeException; isExpectedError treats it as expected.
 */
package app.errors

class OrderNotExistException(
    subCode: Int? = null,
) : SubCodeException(subCode)
