/*
 * Throwable carrying only an error message string, with no cause.
 */
package jalbetro

class RequestException(error: String): Throwable(error)
