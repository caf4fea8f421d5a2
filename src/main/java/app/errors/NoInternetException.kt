/*
 * A SubCodeException, not an IOException; isExpectedError still counts it as expected.
 */
package app.errors

class NoInternetException(
    subCode: Int? = null,
) : SubCodeException(subCode)
