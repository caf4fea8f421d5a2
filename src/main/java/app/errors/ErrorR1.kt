/*
 * Exception type that hands a nullable sub-code alone to the SubCodeException constructor.
 */
package app.errors

class ErrorR1 (subCode :Int?): SubCodeException(subCode)
