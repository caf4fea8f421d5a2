/*
 * Exception type that passes its single nullable sub-code straight to SubCodeException.
 */
package app.errors

class ErrorZ2(subCode: Int?) : SubCodeException(subCode)
