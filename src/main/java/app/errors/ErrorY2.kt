/*
 * Exception type that forwards a single nullable sub-code to SubCodeException, without a cause.
 */
package app.errors

class ErrorY2(subCode: Int?) : SubCodeException(subCode)
