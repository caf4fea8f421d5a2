/*
 * Exception type that forwards both its nullable sub-code and cause to SubCodeException.
 */
package app.errors

class ErrorV0(subCode: Int?,cause: Throwable?) : SubCodeException(subCode, cause)
