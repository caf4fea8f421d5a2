/*
 * SubCodeException subtype with a nullable sub-code and no cause parameter.
 */
package app.errors

class FareException(
    subCode: Int?,
) : SubCodeException(subCode)
