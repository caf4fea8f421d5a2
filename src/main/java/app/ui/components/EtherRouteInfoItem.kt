/*
 * Holds display data for a route: a required start point, an optional end point, an intermediate
 * point count and a layout flag.
 */
package app.ui.components

import androidx.annotation.DrawableRes

data class EtherRouteInfoItem(
    val pointFrom: EtherRoutePointItem,
    val pointTo: EtherRoutePointItem?,
    val isAddressTopField: Boolean,
    val intermediatePointsCount: Int,
) {
    data class EtherRoutePointItem(
        val address: String,
        val sector: String,
        val distanceTo: String,
        @DrawableRes val routePointDrawableRes: Int
    )
}
