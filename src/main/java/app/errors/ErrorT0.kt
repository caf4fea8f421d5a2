/*
 * Exception type that needs both nullable sub-code and cause and forwards them to
 * SubCodeException.
 */
package app.errors

class ErrorT0(subCode: Int?, cause: Throwable?) : SubCodeException(subCode, cause)
