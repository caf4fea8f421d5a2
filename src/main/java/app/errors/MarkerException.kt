/*
 * Open sub-code exception with an optional cause; NoticeException derives from it.
 */
package app.errors

open class MarkerException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
