/*
 * Exception type whose sub-code and cause both default to null, so either can be omitted.
 */
package app.errors

class ErrorR(subCode: Int? = null,cause: Throwable? = null) : SubCodeException(subCode, cause)
