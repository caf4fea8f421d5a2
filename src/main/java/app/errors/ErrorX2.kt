/*
 * Exception type that passes one nullable sub-code to SubCodeException and no cause.
 */
package app.errors

class ErrorX2(subCode:Int?) : SubCodeException(subCode)
