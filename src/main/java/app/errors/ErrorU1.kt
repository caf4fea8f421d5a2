/*
 * Exception type built only through a secondary constructor that forwards a nullable sub-code.
 */
package app.errors

class ErrorU1 : SubCodeException{
    constructor(subCode: Int?) : super (subCode)

}
