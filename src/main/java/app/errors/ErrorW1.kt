/*
 * Exception type that passes both nullable sub-code and cause to SubCodeException as given.
 */
package app.errors

class ErrorW1 (subCode :Int?,cause: Throwable?): SubCodeException(subCode, cause)
