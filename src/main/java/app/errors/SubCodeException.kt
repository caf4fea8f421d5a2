/*
 * Root of these exceptions, holding a nullable sub-code; when a cause is given, RuntimeException
 * sets the message to cause.toString(), and otherwise the message is null.
 */
package app.errors

open class SubCodeException(
    val subCode: Int?,
    cause: Throwable? = null,
) : RuntimeException(cause)
