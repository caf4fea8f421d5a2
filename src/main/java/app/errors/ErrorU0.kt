/*
 * Exception type that passes both its nullable sub-code and cause on to SubCodeException.
 */
package app.errors

class ErrorU0(subCode: Int?, cause: Throwable?) : SubCodeException(subCode, cause)
