/*
 * Exception that takes no arguments, so its sub-code and its cause are both always null.
 */
package app.errors

class HoldException : SubCodeException(null)
