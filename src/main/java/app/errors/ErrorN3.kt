/*
 * Exception type that hands only its nullable sub-code to SubCodeException, with no cause.
 */
package app.errors

class ErrorN3  (subCode :Int?): SubCodeException(subCode)
