/*
 * Turns the error string into a plain Throwable cause; the sub-code is always null, so "timeout"
 * gives the message "java.lang.Throwable: timeout".
 */
package app.errors

class GatewayException(
    error: String,
) : SubCodeException(null, Throwable(
    error,
))
