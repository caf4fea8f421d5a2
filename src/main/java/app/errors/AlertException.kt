/*
 * Exception that carries only a nullable sub-code; no cause is ever attached.
 */
package app.errors

class AlertException(
    subCode: Int?,
) : SubCodeException(subCode)
