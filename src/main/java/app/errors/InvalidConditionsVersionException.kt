/*
 * Hands a nullable sub-code, null by default, to SubCodeException.
 */
package app.errors

class InvalidConditionsVersionException(
    subCode: Int? = null,
) : SubCodeException(subCode)
