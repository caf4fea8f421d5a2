/*
 * Exception type that takes no arguments and always passes the fixed sub-code 0.
 */
package app.errors

class ErrorW : SubCodeException(0)
