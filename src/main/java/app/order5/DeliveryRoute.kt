/*
 * Models a delivery route as a total distance plus a list of route points. Each point carries
 * coordinates, a type, a status, and an optional recipient and comment.
 */
package app.order5

import app.domain.PointStatus

data class DeliveryRoute(
    val totalDistance: Float,
    val routePoints: List<RoutePoint>,
) {
    data class RoutePoint(
        val id: Int,
        val address: String,
        val lat: Double,
        val lng: Double,
        val type: RoutePointType,
        val status: PointStatus,
        val recipient: Recipient?,
        val comment: String?,
    ) {
        data class Recipient(
            val id: String?,
            val name: String,
            val phone: String,
            val door: Door,
        )

        /**
         * Every door field is nullable, so the entrance, floor or apartment may each be absent.
         */
        data class Door(
            val entrance: String?,
            val floor: String?,
            val apartment: String?,
        )
    }
}
