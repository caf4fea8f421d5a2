/*
 * Exception type that hands its nullable sub-code and cause unchanged to SubCodeException.
 */
package app.errors

class ErrorW0(subCode :Int?,cause: Throwable?): SubCodeException(subCode, cause)
