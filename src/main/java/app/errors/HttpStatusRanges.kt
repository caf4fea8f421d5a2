/*
 * Holds inclusive HTTP status ranges: 404 is a client error, 503 is a server error, and 600 falls
 * in neither range.
 */
package app.errors

object HttpStatusRanges {

    val instance: HttpStatusRanges get() = this

    val clientErrorRange = IntRange(start = 400, endInclusive = 499)
    val serverErrorRange = IntRange(start = 500, endInclusive = 599)
}
