/*
 * Exception type whose sub-code and cause default to null, allowing construction with no
 * arguments.
 */
package app.errors

class ErrorS(subCode: Int? = null ,cause: Throwable?= null ) : SubCodeException(subCode, cause)
