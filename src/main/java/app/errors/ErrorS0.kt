/*
 * Exception type that requires both arguments, each nullable, and passes them to SubCodeException.
 */
package app.errors

class ErrorS0(subCode: Int?, cause: Throwable?) : SubCodeException(subCode, cause)
