/*
 * Exception that pairs an optional sub-code with an optional cause.
 */
package app.errors

class LanguageException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
