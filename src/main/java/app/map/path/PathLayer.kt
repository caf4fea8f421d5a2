/*
 * Draws a route on a Google map as circular point markers plus polylines decoded from encoded
 * strings, optionally colored per point by traffic level. Every marker and polyline added is kept
 * in a list so later draws and clear can remove it from the map. drawRoute replaces only the
 * markers, while drawEncodedPolylines and drawPolylineConfig replace only the polylines and decode
 * inside a coroutine on the scope, tracked by drawJob. Each decoded path becomes two polylines, a
 * wider outline and the line itself, after which the optional listener receives the decoded
 * points.
 */
package app.map.path

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import app.badge.CircleBitmapFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StyleSpan
import org.kodein.di.DI
import app.domain.TrafficLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import map.PolylineConfig
import maps.BaseGoogleMapController
import polyline.PolylineDecoder
import app.mocklocation.ColorRes2
import app.order5.MapRoutePoint
import app.order5.MapSpeedInterval
import app.ui2.ViewUtils

class PathLayer(
    scope: CoroutineScope?,
    googleMap: GoogleMap,
    di: DI,
    private val paddingListener: RouteListener? = null,
    private val context: Context,
) : BaseGoogleMapController(
    scope = scope,
    googleMap = googleMap,
    di = di,
) {
    private val resources = context.resources

    /**
     * Holds two entries per drawn path, the outline and the line; emptied after removal so a later
     * clear does not touch polylines already gone from the map.
     */
    private val polylines = mutableListOf<Polyline>()
    private val markers = mutableListOf<Marker>()
    /**
     * The latest decode coroutine, cancelled before each new draw and on clear; stays null when
     * scope is null.
     */
    private var drawJob: Job? = null

    private fun clearMarkers() {
        markers.forEach {
            it.remove()
        }
        markers.clear()
    }

    private fun clearPolylines() {
        polylines.forEach {
            it.remove()
        }
        polylines.clear()
    }

    /**
     * The pending draw is cancelled first so a job that has not started yet cannot add polylines
     * after the lists are emptied.
     */
    override fun clear() {
        drawJob?.cancel()
        clearMarkers()
        clearPolylines()
    }

    /**
     * Reads index 0 without checking, so it needs a non-empty list; drawRoute calls it only for
     * exactly one point, giving a plain marker with no number.
     */
    private fun addSingleMarker(routePoints: List<MapRoutePoint>) {
        googleMap.addMarker(
            createMarker(
                LatLng(routePoints[0].lat, routePoints[0].lng),
                ColorRes2.routePointMarker
            )
        )?.let {
            markers.add(it)
        }
    }

    /**
     * Markers are numbered from 1. For three points: "1" gets the start color, "2" the point color
     * and "3" the end color; an empty list adds nothing.
     */
    private fun addPointMarkers(routePoints: List<MapRoutePoint>) {
        routePoints.forEachIndexed { index, el ->
            googleMap.addMarker(
                createMarker(
                    point = LatLng(
                        el.lat,
                        el.lng
                    ),
                    bgColorRes = when (index) {
                        // Index 0 is matched before size - 1, so a single point would get the
                        // start color rather than the end color.
                        0 -> ColorRes2.routeStartMarker
                        routePoints.size - 1 -> ColorRes2.routeEndMarker
                        else -> ColorRes2.routePointMarker
                    },
                    textColorRes = ColorRes2.routeMarkerText,
                    title = (index + 1).toString(),
                )
            )?.let {
                markers.add(it)
            }
        }
    }

    /**
     * The anchor at 0.5, 0.5 puts the centre of the circle bitmap on the point rather than its
     * corner.
     */
    private fun createMarker(
        point: LatLng,
        @ColorRes bgColorRes: Int,
        @ColorRes textColorRes: Int? = null,
        title: String? = null,
    ): MarkerOptions =
        MarkerOptions()
            .position(point)
            .anchor(0.5f, 0.5f)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    CircleBitmapFactory.createCircleBitmap(
                        context = context,
                        text = title,
                        bgColorRes = bgColorRes,
                        textColorRes = textColorRes,
                        bitmapSize = 18,
                        contentSize = 13,
                    )
                )
            )

    /**
     * Both polylines use the same points; the outline is 6 dp wide against 4 dp for the plain
     * line.
     */
    private fun addPolylines(routePoints: List<LatLng>, speedIntervals: List<MapSpeedInterval>) {
        polylines.add(googleMap.addPolyline(buildOutlinePolyline(routePoints)))
        polylines.add(googleMap.addPolyline(buildPolyline(routePoints, speedIntervals)))
    }

    private fun buildOutlinePolyline(routePoints: List<LatLng>): PolylineOptions {
        return PolylineOptions()
            .addAll(routePoints)
            .color(
                ResourcesCompat.getColor(
                    resources,
                    ColorRes2.routeOutline,
                    null
                )
            )
            .width(ViewUtils.dpToPixelRounded(context, 6f))
    }

    private fun buildPolyline(
        routePoints: List<LatLng>,
        speedIntervals: List<MapSpeedInterval>
    ): PolylineOptions {
        // With no intervals the path is one route color; otherwise each point gets a traffic
        // color.
        return if (speedIntervals.isEmpty()) buildPlainPolyline(routePoints)
        else buildSpeedPolyline(routePoints, speedIntervals)
    }

    private fun buildSpeedPolyline(
        routePoints: List<LatLng>,
        speedIntervals: List<MapSpeedInterval>
    ): PolylineOptions {
        return PolylineOptions().apply {
            routePoints.forEachIndexed { index, point ->
                add(point)
                // Each span takes the color of the traffic level of the interval containing this point.
                val segmentSpeed =
                    speedIntervals.firstOrNull { it.endIndex >= index && index >= it.startIndex }
                // A point outside every interval falls back to the normal color. Example: with one
                // SLOW interval 0..2 and five points, points 0 to 2 get the slow color and points
                // 3 and 4 get the normal color. Where intervals overlap, the first in the list
                // wins.
                val speedColor = when (segmentSpeed?.trafficLevel) {
                    TrafficLevel.STRONG_TRAFFIC_JAM -> ColorRes2.trafficStrongJam
                    TrafficLevel.TRAFFIC_JAM -> ColorRes2.trafficJam
                    TrafficLevel.SLOW -> ColorRes2.trafficSlow
                    TrafficLevel.NORMAL -> ColorRes2.trafficNormal
                    null -> ColorRes2.trafficNormal
                }
                addSpan(
                    StyleSpan(
                        ResourcesCompat.getColor(
                            resources,
                            speedColor,
                            null
                        )
                    )
                )
            }
            // This width is computed with scaleByDensity plus 0.5 rather than dpToPixelRounded,
            // which the other two polylines use.
            width(ViewUtils.scaleByDensity(4f, resources) + 0.5f)
        }
    }

    private fun buildPlainPolyline(routePoints: List<LatLng>): PolylineOptions {
        return PolylineOptions()
            .addAll(routePoints)
            .color(
                ResourcesCompat.getColor(
                    resources,
                    ColorRes2.routeLine,
                    null
                )
            )
            .width(ViewUtils.dpToPixelRounded(context, 4f))
    }

    /**
     * Existing polylines are left in place; only markers are replaced.
     */
    fun drawRoute(mapRoutePoints: List<MapRoutePoint>) {
        clearMarkers()
        if (mapRoutePoints.size == 1) addSingleMarker(routePoints = mapRoutePoints)
        else addPointMarkers(routePoints = mapRoutePoints)
    }

    /**
     * The parameter shadows the polylines field. Inside the coroutine the filter reads the string
     * list, while addPolylines and clearPolylines use the field.
     */
    fun drawEncodedPolylines(polylines: List<String>) {
        clearPolylines()
        drawJob?.cancel()
        // Blank strings are dropped. Each remaining one is decoded and added alongside the
        // others, so every route stays on the map.
        drawJob = scope?.launch {
            polylines.filter {
                // isNullOrEmpty on a non-null String removes only zero-length strings, so
                // whitespace-only strings reach the decoder.
                !it.isNullOrEmpty()
            }.forEach { encodedPolyline ->
                val decoded = PolylineDecoder.decode(encodedPolyline)
                addPolylines(decoded, emptyList())
                // The listener is called once for each decoded polyline, not once for the whole
                // batch.
                paddingListener?.onRoutePointsReady(decoded)
            }
        }
    }

    fun drawPolylineConfig(polylineConfig: PolylineConfig) {
        clearPolylines()
        drawJob?.cancel()
        drawJob = scope?.launch {
            // An empty polyline string draws nothing and skips the listener, but the earlier
            // polylines have already been cleared.
            if (polylineConfig.polyline.isNotEmpty()) {
                val decoded = PolylineDecoder.decode(polylineConfig.polyline)
                addPolylines(decoded, polylineConfig.speedIntervals)
                paddingListener?.onRoutePointsReady(decoded)
            }
        }
    }

    companion object

    /**
     * As a fun interface, a lambda can be passed directly as the listener.
     */
    fun interface RouteListener {
        fun onRoutePointsReady(routePoints: List<LatLng>)
    }
}
