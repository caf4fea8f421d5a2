/*
 * Exception type that takes only a nullable sub-code and hands it to SubCodeException.
 */
package app.errors

class ErrorY1 (subCode : Int?): SubCodeException(subCode)
