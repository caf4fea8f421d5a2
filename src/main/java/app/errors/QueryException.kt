/*
 * Passes a nullable sub-code to SubCodeException; isExpectedError treats it as expected.
 */
package app.errors

class QueryException(
    subCode: Int? = null,
) : SubCodeException(subCode)
