/*
 * Exception type that passes just a nullable sub-code to SubCodeException, with no cause.
 */
package app.errors

class ErrorS1 (subCode :Int?): SubCodeException(subCode)
