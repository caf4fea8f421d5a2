/*
 * Exception type built through a single secondary constructor that forwards a nullable sub-code.
 */
package app.errors

class ErrorV2 : SubCodeException{
    constructor(subCode: Int?) : super(subCode)
}
