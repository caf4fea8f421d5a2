/*
 * Exception type that forwards only its nullable sub-code to SubCodeException, with no cause.
 */
package app.errors

class ErrorW2(subCode: Int?) : SubCodeException(subCode)
