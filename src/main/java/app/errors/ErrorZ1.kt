/*
 * Exception type that forwards only a nullable sub-code to the SubCodeException constructor.
 */
package app.errors

class ErrorZ1 (subCode: Int?): SubCodeException(subCode)
