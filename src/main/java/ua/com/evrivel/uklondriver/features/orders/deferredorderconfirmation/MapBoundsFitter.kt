package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import my.ScreenState

/**
 * Moves the camera so that all route points and the polyline fit on the map with the given padding.
 */
class MapBoundsFitter(
    private val cameraPositionState: CameraPositionState,
    private val padding: Int,
    private val state: ScreenState
) {
    fun fit() {
        // build() throws if neither the route points nor the polyline add a location. A null
        // polyline adds nothing.
        val bounds = LatLngBounds.Builder()
            .apply { state.routePoints.forEach { include(it.location) } }
            .apply { state.polyline?.forEach { include(it) } }
            .build()
        cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }
}
