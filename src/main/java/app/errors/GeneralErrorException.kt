/*
 * Requires a nullable sub-code and a nullable cause and hands both to SubCodeException.
 */
package app.errors

class GeneralErrorException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
