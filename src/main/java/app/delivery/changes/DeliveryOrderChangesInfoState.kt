/*
 * Immutable screen state for a delivery order change. It holds the formatted cost and distance,
 * the route points, an optional map polyline, a theme value and an optional change-description
 * dialog.
 */
package app.delivery.changes

import app.ui.components.RoutePointItem
import com.google.android.gms.maps.model.LatLng
import ua.com.evrivel.uklondriver.features.currentorder.delivery.change.OrderChangeDescription

data class DeliveryOrderChangesInfoState(
    val cost: String,
    val distance: String,
    val routePoints: List<RoutePointItem>,
    val polyline: List<LatLng>?,
    val theme: Int,
    val dialogState: OrderChangeDescription?,
)
