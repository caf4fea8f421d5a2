/*
 * Exception type that carries a nullable sub-code alone, passed to SubCodeException.
 */
package app.errors

class ErrorX (subCode: Int?) :  SubCodeException(subCode)
