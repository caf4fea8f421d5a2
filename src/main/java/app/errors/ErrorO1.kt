/*
 * Exception with no sub-code that wraps the optional error text in a new Throwable cause, which
 * exists even when the text is null.
 */
package app.errors

class ErrorO1(error: String? = null) : SubCodeException(null, Throwable(error))
