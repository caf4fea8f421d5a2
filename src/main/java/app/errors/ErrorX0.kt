/*
 * Exception type that hands a single nullable sub-code to SubCodeException, with no cause.
 */
package app.errors

class ErrorX0(subCode: Int?) : SubCodeException(subCode)
