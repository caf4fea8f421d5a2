/*
 * Runtime exception with a nullable sub-code and a null cause.
 */
package app.errors

class FeedException(
    subCode: Int?,
) : SubCodeException(subCode)
