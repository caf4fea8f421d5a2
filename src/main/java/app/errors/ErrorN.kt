/*
 * Exception type that passes its nullable sub-code and cause unchanged to SubCodeException.
 */
package app.errors

class ErrorN  (subCode : Int?,cause: Throwable?) :  SubCodeException(subCode,cause)
