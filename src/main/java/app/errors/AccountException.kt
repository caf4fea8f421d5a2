/*
 * SubCodeException subtype with a nullable sub-code and no cause.
 */
package app.errors

class AccountException(
    subCode: Int?,
) : SubCodeException(subCode)
