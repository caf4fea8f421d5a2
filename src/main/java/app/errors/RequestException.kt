/*
 * A plain runtime error with an optional message and no sub code.
 */
package app.errors

class RequestException(message: String? = null) : RuntimeException(message)
