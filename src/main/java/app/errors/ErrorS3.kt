/*
 * Exception type that passes a nullable sub-code and cause together to SubCodeException.
 */
package app.errors

class ErrorS3  (subCode:Int?, cause: Throwable?) : SubCodeException(subCode, cause)
