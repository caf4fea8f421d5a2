/*
 * Exception type whose only constructor is secondary and passes a nullable sub-code upward.
 */
package app.errors

class ErrorV1 : SubCodeException{
    constructor(subCode: Int?) : super(subCode)
}
