/*
 * Exception type that carries a nullable sub-code only, handed on to SubCodeException.
 */
package app.errors

class ErrorT1(subCode:Int?) : SubCodeException(subCode)
