/*
 * Exception that carries a nullable sub-code; its cause stays null.
 */
package app.errors

class HandshakeException(
    subCode: Int?,
) : SubCodeException(subCode)
