/*
 * Forwards both a nullable sub-code and a nullable cause; neither has a default.
 */
package app.errors

class HeartBeatException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
