/*
 * Holds an order's map route points with optional map data.
 */
package app.order5

data class OrderMap(
  val mapRoutePoints: List<MapRoutePoint>,
  val mapData: MapData?
)
