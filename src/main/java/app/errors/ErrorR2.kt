/*
 * Exception type that forwards one nullable sub-code to SubCodeException, with no cause.
 */
package app.errors

class ErrorR2  (subCode:Int?) : SubCodeException(subCode)
