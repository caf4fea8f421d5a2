/*
 * Bundles the map's UI settings, camera state, theme and drawing options into one immutable value.
 * Only mapUiSettings, cameraPositionState and theme must be passed, and theme may be null.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings

/**
 * The defaults give a zoom range of 4 to 17, buildings off, zero padding and a yellow polyline
 * colour.
 */
data class MapState(
        val mapUiSettings: MapUiSettings,
        val cameraPositionState: CameraPositionState,
        val theme: Int?,
        val isDarkTheme: Boolean? = null,
        val minZoom: Float = 4f,
        val maxZoom: Float = 17f,
        val isBuildingEnabled: Boolean = false,
        val polyline: List<LatLng>? = null,
        val markers: List<MarkerInfo>? = null,
        val paddingValues: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        val defaultPolylineColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Yellow
)
