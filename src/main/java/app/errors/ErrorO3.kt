/*
 * Exception type that forwards both nullable sub-code and cause to SubCodeException unchanged.
 */
package app.errors

class ErrorO3(subCode: Int?, cause: Throwable?) : SubCodeException(subCode, cause)
