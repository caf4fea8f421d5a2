/*
 * Exception type that passes only its nullable sub-code on to SubCodeException.
 */
package app.errors

class ErrorR0(subCode :Int?) : SubCodeException(subCode)
