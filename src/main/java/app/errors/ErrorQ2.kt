/*
 * Exception type that forwards a nullable sub-code to SubCodeException and sets no cause.
 */
package app.errors

class ErrorQ2(subCode: Int?) : SubCodeException(subCode)
