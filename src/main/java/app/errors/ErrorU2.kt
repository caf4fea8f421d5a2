/*
 * Exception type that passes a single nullable sub-code to SubCodeException, without a cause.
 */
package app.errors

class ErrorU2  (subCode:Int?) : SubCodeException(subCode)
