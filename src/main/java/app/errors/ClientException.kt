/*
 * Exception that pairs a nullable sub-code with a nullable wrapped cause.
 */
package app.errors

class ClientException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
