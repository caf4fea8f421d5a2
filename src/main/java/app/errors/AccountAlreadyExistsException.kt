/*
 * A SubCodeException, so isExpectedError treats it as expected; the sub-code defaults to null.
 */
package app.errors

class AccountAlreadyExistsException(
    subCode: Int? = null,
) : SubCodeException(subCode)
