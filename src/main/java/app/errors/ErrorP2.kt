/*
 * Exception type that forwards its sub-code and cause, both nullable, to SubCodeException.
 */
package app.errors

class ErrorP2(subCode: Int?, cause: Throwable?) : SubCodeException(subCode, cause)
