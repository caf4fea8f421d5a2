/*
 * Exception type that passes its nullable sub-code and cause together to SubCodeException.
 */
package app.errors

class ErrorP1 (subCode :Int?,cause: Throwable?): SubCodeException(subCode, cause)
