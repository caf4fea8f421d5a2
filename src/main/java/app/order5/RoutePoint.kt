/*
 * One route stop; riderId defaults to empty, and address, riderId, entrance and sector are
 * mutable.
 */
package app.order5

data class RoutePoint(
    var riderId: String = "",
    var address: String,
    val latitude: Float,
    val longitude: Float,
    val type: RoutePointType,
    var entrance: Int? = null,
    val comment: String? = null,
    val orderItemId: String,
    var sector: String? = null
)
