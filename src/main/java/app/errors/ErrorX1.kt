/*
 * Exception type that forwards just its nullable sub-code to the SubCodeException constructor.
 */
package app.errors

class ErrorX1 (subCode: Int?): SubCodeException(subCode)
