/*
 * Exception type that forwards a nullable sub-code alone to SubCodeException.
 */
package app.errors

class ErrorY(subCode: Int?) :  SubCodeException(subCode)
