/*
 * Exception type that passes its nullable sub-code and cause together to SubCodeException.
 */
package app.errors

class ErrorY0(subCode :Int?,cause: Throwable?): SubCodeException(subCode, cause)
