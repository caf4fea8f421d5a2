/*
 * Wraps its string in a Throwable cause and leaves the sub-code null.
 */
package app.errors

class GeoException(
    error: String,
) : SubCodeException(null, Throwable(
    error,
))
