/*
 * Exception type that passes a nullable sub-code alone to the SubCodeException constructor.
 */
package app.errors

class ErrorO0(subCode: Int?) : SubCodeException(subCode)
