/*
 * Exception type that passes its nullable sub-code and cause unchanged to SubCodeException.
 */
package app.errors

class ErrorQ3  (subCode: Int?,cause: Throwable?) : SubCodeException(subCode,cause)
