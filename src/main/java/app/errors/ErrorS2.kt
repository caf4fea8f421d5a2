/*
 * Exception type that forwards its single nullable sub-code straight to SubCodeException.
 */
package app.errors

class ErrorS2  (subCode: Int?) : SubCodeException(subCode)
