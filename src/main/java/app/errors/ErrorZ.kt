/*
 * Exception type that passes just its nullable sub-code on to SubCodeException.
 */
package app.errors

class ErrorZ (subCode :Int?): SubCodeException(subCode)
