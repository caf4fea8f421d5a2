/*
 * Draws a Google Map whose camera, UI settings, padding, zoom limits, building layer and style all
 * come from one MapState. Caller content is placed first, then any markers, then any route
 * polyline, all inside the map's composable scope.
 */
package app.ui.components

import app.theme4.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme2.MapUtil
import app.ui2.ViewUtils
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberMarkerState
import ui.theme.DriverTheme

@Composable
fun Map(
    modifier: Modifier = Modifier,
    state: MapState,
    onMapLoaded: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    // A non-null isDarkTheme picks the style directly; when it is null the style is resolved from
    // the context and state.theme.
    val themeResId = state.isDarkTheme?.let { MapUtil.getThemeResId(it) }
        ?: MapUtil.resolveThemeResId(LocalContext.current, state.theme)
    val cameraPositionState = state.cameraPositionState
    val mapUiSettings = state.mapUiSettings
    val properties = MapProperties(
        maxZoomPreference = state.maxZoom,
        minZoomPreference = state.minZoom,
        isBuildingEnabled = state.isBuildingEnabled,
        mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
            LocalContext.current,
            themeResId
        )
    )
    val contentPadding = state.paddingValues
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        properties = properties,
        uiSettings = mapUiSettings,
        contentPadding = contentPadding,
        onMapLoaded = onMapLoaded
    ) {
        content?.invoke()

        // The key joins the position text with the index, so two markers at the same spot keep
        // separate states. A moved marker also gets a new state, because its key changes.
        state.markers?.forEachIndexed { index, marker ->
            Marker(
                rememberMarkerState(key = marker.position.toString()+index, position = marker.position),
                icon = marker.bitmap
            )
        }
        // The route is drawn twice: a 6dp blue line, then a 4dp line in the default colour over
        // it. This leaves a 1dp blue edge on each side, for example 6 minus 4 is 2dp split evenly.
        state.polyline?.let { polyline ->
            Polyline(
                points = polyline,
                color = AppColors.blue,
                width = ViewUtils.dpToPixelRounded(LocalContext.current, 6f).toFloat()
            )
            Polyline(
                points = polyline,
                color = state.defaultPolylineColor,
                width = ViewUtils.dpToPixelRounded(LocalContext.current, 4f).toFloat()
            )
        }
    }
}
