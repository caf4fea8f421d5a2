/*
 * A SubCodeException, not a java.lang.Error, whose sub-code defaults to null.
 */
package app.errors

class GpsNotRelevantError(
    subCode: Int? = null,
) : SubCodeException(subCode)
