/*
 * Exception type whose nullable sub-code and cause go directly to SubCodeException.
 */
package app.errors

class ErrorP3(subCode: Int?,cause: Throwable?) : SubCodeException(subCode,cause)
