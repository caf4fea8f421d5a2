/*
 * Carries an optional sub-code up to SubCodeException; isExpectedError counts it as expected.
 */
package app.errors

class ConnectionException(
    subCode: Int? = null,
) : SubCodeException(subCode)
