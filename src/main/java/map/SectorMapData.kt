/*
 * Builds map drawing options for one sector once, at construction time, and adds them to a
 * GoogleMap on request. The init block reads the first coordinate ring as points. From them it
 * builds a polyline, a clickable unfilled polygon, and a name label placed at the points' average
 * position. If the ring is empty, all three stay null and every add method returns null. A failure
 * while building the label is printed and leaves only the marker null.
 */
package map

import android.content.Context
import app.geo.PathPoint
import app.geo.UiSectorsData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class SectorMapData(sector: UiSectorsData.Sector, mapSectorsCreateUtil: MarkerLabelFactory, context: Context) {
    private var polyline: PolylineOptions? = null
    private var marker: MarkerOptions? = null
    private var polygon: PolygonOptions? = null

    companion object {}

    init {
        val pathPoints = extractPoints(sector)
        if (pathPoints.isNotEmpty()) {
            polyline = buildPolyline(pathPoints)
            // Clickable and unfilled: the sector map fills a polygon while its sector is selected.
            polygon = PolygonOptions().clickable(true).strokeWidth(2.5f).strokeColor(MarkerLabelFactory.defaultColor).fillColor(0)
                .apply { pathPoints.forEach { add(LatLng(it.lat, it.lng)) } }

            try {
                marker = mapSectorsCreateUtil.createLabelMarker(
                    computeCenter(pathPoints),
                    sector.name,
                    context
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun buildPolyline(pathPoints: List<PathPoint>): PolylineOptions {
        return MarkerLabelFactory.createPolylineOptions().apply {
            pathPoints.forEach {
                val lat = it.lat.toDouble()
                val lng = it.lng.toDouble()
                add(LatLng(lat, lng))
            }
        }
    }

    /**
     * The result is the plain mean of the vertices, not an area centroid, so (0,0), (0,2) and
     * (2,2) give (0.67, 1.33). It is only called with a non-empty list, so count is never zero.
     */
    private fun computeCenter(pathPoints: List<PathPoint>): LatLng {
        val center = doubleArrayOf(0.0, 0.0)
        pathPoints.indices.forEach {
            center[0] += pathPoints[it].lat
            center[1] += pathPoints[it].lng
        }
        val count = pathPoints.size.toDouble()
        return LatLng(center[0] / count, center[1] / count)
    }

    private fun extractPoints(sectors: UiSectorsData.Sector): List<PathPoint> {
        val pathPoints = ArrayList<PathPoint>()
        // A sector without geometry makes the constructor throw a NullPointerException.
        val geometry = sectors.geometry!!
        // Coordinates come as [longitude, latitude] pairs
        geometry.coordinates[0].forEach {
            // The pair order is swapped, so [30.5, 50.4] becomes latitude 50.4 and longitude 30.5.
            pathPoints.add(PathPoint(it[1].toDouble(), it[0].toDouble()))
        }
        return pathPoints
    }

    /**
     * Returns null when the init block built no polyline, and the same holds for the polygon and
     * marker methods.
     */
    fun addPolylineTo(googleMap: GoogleMap): Polyline? {
        return polyline?.let {
            val polyline = googleMap.addPolyline(it)
            polyline
        }
    }

    fun addPolygonTo(googleMap: GoogleMap): Polygon? = polygon?.let { googleMap.addPolygon(it) }

    fun addMarkerTo(googleMap: GoogleMap): Marker? {
        return marker?.let {
            val marker = googleMap.addMarker(it)
            marker
        }
    }
}
