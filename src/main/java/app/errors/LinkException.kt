/*
 * Exception that takes no arguments; its sub-code and cause are always null.
 */
package app.errors

class LinkException : SubCodeException(null)
