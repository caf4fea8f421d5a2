/*
 * Draws the device location on a Google map as a marker and, optionally, a circle of fixed radius
 * around it. A coroutine started at construction collects the location flow, stores each value,
 * redraws the marker and circle, and moves the camera when auto-focus is on. The marker's icon
 * depends on whether the location came from the MANUAL provider, so the provider is kept as the
 * marker tag to tell when the marker must be rebuilt. release cancels the collection and removes
 * the circle.
 */
package location

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.res.ResourcesCompat
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import app.platform.LocationSource
import app.theme2.MapUtil
import app.ui2.toPixels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import driver.geo.Location2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import maps.BaseGoogleMapController
import org.kodein.di.DI
import org.kodein.di.instance

internal class LocationLayer(
    scope: CoroutineScope?,
    googleMap: GoogleMap,
    di: DI,
    private val context: Context,
    private val circleRadius: Double = 0.0,
    private val isDefaultMarkerOnly: Boolean = false,
    autoFocusOnLocation: Boolean = false,
) : BaseGoogleMapController(scope, googleMap, di) {

    private val resources = context.resources

    private var location = Location2.DEFAULT
    private var marker: Marker? = null
    private var circle: Circle? = null

    private val locationProvider: LocationSource by instance()

    /**
     * The circle starts visible only when a non-zero radius was given; setCircleVisible can change
     * that later.
     */
    private var isCircleVisible = circleRadius != 0.0

    /** While on, the camera follows each new location. */
    private var isAutoFocusEnabled = autoFocusOnLocation

    /**
     * Launched once, here; with a null scope nothing is collected. collectLatest drops an
     * unfinished handler when a newer location arrives.
     */
    private var locationJob: Job? = scope?.launch {
        locationProvider
            .getLocationFlow()
            .collectLatest {
                location = it
                updateMarker()
                if (isAutoFocusEnabled) googleMap.animateCamera(CameraUpdateFactory.newLatLng(MapUtil.toLatLng(it)))
            }
    }

    private fun createCircleOptions(): CircleOptions =
        CircleOptions()
            .center(MapUtil.toLatLng(location))
            .radius(circleRadius) // meters
            .fillColor(ResourcesCompat.getColor(resources, ColorRes2.CIRCLE_FILL, null))
            .strokeColor(ResourcesCompat.getColor(resources, ColorRes2.CIRCLE_STROKE, null))
            .strokeWidth(2f) // pixels

    private fun createMarkerOptions(location: Location2): MarkerOptions =
        MarkerOptions()
            .position(MapUtil.toLatLng(location))
            .run {
                // MANUAL locations get the scaled manual pin, anchored near its bottom (0.9 of its
                // height) so the tip marks the point, unless isDefaultMarkerOnly forces the
                // default icon. The default icon is centred.
                if (location.locationProvider == Location2.LocationProvider.MANUAL && !isDefaultMarkerOnly) {
                    anchor(0.5f, 0.9f)
                        .icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon()))
                } else {
                    anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(Drawables.MARKER_DEFAULT))
                }
            }

    private fun createMarkerIcon(): Bitmap =
        BitmapFactory
            .decodeResource(resources, Drawables.MARKER_MANUAL)
            .let {
                val size = MARKER_SIZE_DP.toPixels(context)
                Bitmap.createScaledBitmap(it, size, size, false)
            }

    private fun updateMarker() {
        updateCircle()

        // A new marker is added when there is none, or when the provider differs from its tag,
        // because the icon and anchor are set only at creation. Otherwise the existing marker just
        // moves. If addMarker gives null, marker stays null and the next update tries again.
        marker.let {
            if (it == null) {
                googleMap.addMarker(createMarkerOptions(location))
                    ?.apply { setTag(location.locationProvider) }
                    .also { marker = it }
            } else if (it.tag != location.locationProvider) {
                it.remove()
                googleMap.addMarker(createMarkerOptions(location))
                    ?.apply { setTag(location.locationProvider) }
                    .also { marker = it }
            } else {
                it.setPosition(MapUtil.toLatLng(location))
            }
        }
    }

    private fun updateCircle() {
        // The circle is removed and re-added on each call so that its centre follows the current
        // location.
        circle?.run {
            remove()
        }

        if (isCircleVisible) {
            circle = googleMap.addCircle(createCircleOptions())
        }
    }

    private fun removeCircle() {
        circle?.run { remove() }
    }

    fun setCircleVisible(value: Boolean) {
        isCircleVisible = value
        updateCircle()
    }

    fun setAutoFocusEnabled(enabled: Boolean) {
        isAutoFocusEnabled = enabled
    }

    override fun release() {
        locationJob?.cancel()
        removeCircle()
    }

    companion object {
        private const val MARKER_SIZE_DP = 48

        /** Radius in meters of the circle the maps draw around the location. */
        const val ROUTE_OFFLINE_MAP_RADIUS = 150.0
    }
}
