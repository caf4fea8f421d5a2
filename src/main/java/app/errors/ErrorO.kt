/*
 * Exception type that forwards just a nullable sub-code to SubCodeException, without a cause.
 */
package app.errors

class ErrorO(subCode: Int?) : SubCodeException(subCode)
