/*
 * Exception type that takes no arguments and always gives SubCodeException a null sub-code.
 */
package app.errors

class ErrorV : SubCodeException(null)
