/*
 * Exception type that gives SubCodeException a nullable sub-code and sets no cause.
 */
package app.errors

class ErrorZ0 (subCode : Int?): SubCodeException(subCode)
