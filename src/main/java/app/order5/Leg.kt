/*
 * One route leg: an integer distance and its polyline string.
 */
package app.order5

data class Leg(
    val distance: Int,
    val polyline: String
)
