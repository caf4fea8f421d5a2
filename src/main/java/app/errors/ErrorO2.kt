/*
 * Exception type that extends MarkerException, not SubCodeException, and passes its sub-code and
 * cause through.
 */
package app.errors

class ErrorO2(subCode: Int?,cause: Throwable?) : MarkerException(subCode,cause)
