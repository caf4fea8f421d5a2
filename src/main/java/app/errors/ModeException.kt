/*
 * SubCodeException subtype with a nullable sub-code only.
 */
package app.errors

class ModeException(
    subCode: Int?,
) : SubCodeException(subCode)
