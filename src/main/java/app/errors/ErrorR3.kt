/*
 * Exception type that gives SubCodeException both its nullable sub-code and its cause.
 */
package app.errors

class ErrorR3  (subCode: Int?, cause: Throwable?) : SubCodeException(subCode, cause)
