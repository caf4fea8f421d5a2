/*
 * Exception that can chain an underlying cause alongside its nullable sub-code.
 */
package app.errors

class EngineException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
