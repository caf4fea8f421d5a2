/*
 * Exception type that takes a nullable sub-code only and forwards it to SubCodeException.
 */
package app.errors

class ErrorQ0(subCode: Int?) : SubCodeException(subCode)
