/*
 * SubCodeException subtype that carries only a nullable sub-code.
 */
package app.errors

class KioskException(
    subCode: Int?,
) : SubCodeException(subCode)
