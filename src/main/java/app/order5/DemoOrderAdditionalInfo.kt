/*
 * Groups an order's sector names, a polyline string and the pickup distance in whole metres.
 */
package app.order5

data class DemoOrderAdditionalInfo(
    val sectors: DemoSectors,
    val polyline: String,
    val distanceToPickupMeters: Int
)
