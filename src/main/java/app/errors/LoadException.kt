/*
 * Open SubCodeException subtype with a sub-code and a cause; IntegrityException extends it and
 * inherits both.
 */
package app.errors

open class LoadException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
