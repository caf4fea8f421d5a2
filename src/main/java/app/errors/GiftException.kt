/*
 * SubCodeException subtype with a nullable sub-code and no cause.
 */
package app.errors

class GiftException(
    subCode: Int?,
) : SubCodeException(subCode)
