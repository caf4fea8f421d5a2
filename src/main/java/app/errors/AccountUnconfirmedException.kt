/*
 * A SubCodeException subclass whose only input is a nullable sub-code, defaulting to null.
 */
package app.errors

class AccountUnconfirmedException(
    subCode: Int? = null,
) : SubCodeException(subCode)
