/*
 * Exception type that carries only a nullable sub-code, passed straight to SubCodeException.
 */
package app.errors

class ErrorP(subCode: Int?) : SubCodeException(subCode)
