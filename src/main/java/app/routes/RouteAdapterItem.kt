/*
 * One route point's address and point type for the route list.
 */
package app.routes

import app.order5.RoutePointType

data class RouteAdapterItem(
    val address: String,
    val type: RoutePointType
)
