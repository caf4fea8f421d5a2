/*
 * MarkerException subtype, so catching MarkerException also catches this one with its code and
 * cause intact.
 */
package app.errors

class NoticeException(
    subCode: Int?,
    cause: Throwable?,
) : MarkerException(subCode, cause)
