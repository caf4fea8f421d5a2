/*
 * Exception type that hands both nullable sub-code and cause to SubCodeException as given.
 */
package app.errors

class ErrorQ  (subCode: Int?,cause: Throwable?) : SubCodeException(subCode,cause)
