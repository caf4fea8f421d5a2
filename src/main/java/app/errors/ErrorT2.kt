/*
 * Exception type that gives SubCodeException a nullable sub-code and no cause.
 */
package app.errors

class ErrorT2(subCode:Int?) : SubCodeException(subCode)
