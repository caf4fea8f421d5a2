/*
 * Exception type that defaults both sub-code and cause to null, so callers may omit them.
 */
package app.errors

class ErrorT(subCode: Int? = null ,cause: Throwable? = null) : SubCodeException(subCode, cause)
