/*
 * SubCodeException subtype with a nullable sub-code and no cause attached.
 */
package app.errors

class CardException(
    subCode: Int?,
) : SubCodeException(subCode)
