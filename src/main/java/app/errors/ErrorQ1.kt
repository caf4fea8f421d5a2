/*
 * Exception type that passes a single nullable sub-code to SubCodeException, with no cause.
 */
package app.errors

class ErrorQ1(subCode: Int?) : SubCodeException(subCode)
