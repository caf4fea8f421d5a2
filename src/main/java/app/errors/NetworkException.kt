/*
 * Runtime exception that carries a nullable sub-code and a null cause.
 */
package app.errors

class NetworkException(
    subCode: Int?,
) : SubCodeException(subCode)
