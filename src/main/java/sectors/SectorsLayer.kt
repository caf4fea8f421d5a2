/*
 * Draws sector outlines and label markers on a Google map and keeps their visibility in step with
 * an enabled flag and the camera zoom. At construction it collects the sector flow, and each
 * emission removes everything drawn and rebuilds it. Each sector becomes map data, cached by
 * sector id and built on a background dispatcher, then a marker and polyline pair that is hidden
 * while disabled and tracked for later removal. Outlines follow the enabled flag alone, while
 * markers also need zoom 13 or more, which refreshVisibility reapplies.
 */
package sectors

import android.content.Context
import android.util.Pair
import app.geo.UiSectorsData
import app.logging2.Logger2
import app.sectors.SectorsFlowProvider
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import map.MarkerLabelFactory
import map.SectorMapData
import map.SectorMarkerCache
import maps.BaseGoogleMapController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.GoogleMap
import org.kodein.di.DI
import org.kodein.di.instance

class SectorsLayer(scope: CoroutineScope?, googleMap: GoogleMap, di: DI, private val context: Context) :
    BaseGoogleMapController(scope, googleMap, di) {
    /**
     * Last visibility applied to the markers, so refreshVisibility can skip calls that would
     * change nothing.
     */
    private var visible: Boolean = false
    private var enabled: Boolean = false
    private val markers = mutableListOf<Marker>()
    private val polygons = mutableListOf<Polyline>()
    private val mapSectorsCreateUtil: MarkerLabelFactory by instance()
    private val sectorsCache: SectorMarkerCache by instance()
    private val observeUiSectorsUseCase: SectorsFlowProvider by instance()
    init {
        scope?.launch {
            observeUiSectorsUseCase.observeSectors()
                .collect {
                    clear()
                    updateSectors(it)
                }
        }
    }
    private fun toMarkerPair(data: SectorMapData): Pair<Marker, Polyline>? {
        val marker = data.addMarkerTo(targetGoogleMap)
        val polygon = data.addPolylineTo(targetGoogleMap)
        // A pair comes back only when both map objects were created; otherwise null passes through
        // the later steps untouched.
        return if (marker != null && polygon != null) Pair(marker, polygon) else null
    }
    /**
     * If needHide is true, the visibility of the marker and polygon is set to false.
     * @param pair The marker and polygon pair.
     * @param needHide Whether to hide the marker and polygon.
     * @return The marker and polygon pair.
     */
    private fun applyVisibility(pair: Pair<Marker, Polyline>?, needHide: Boolean): Pair<Marker, Polyline>? {
        if (pair == null) return null
        if (needHide) {
            pair.first.setVisible(false)
            pair.second.setVisible(false)
        }
        return pair
    }
    private fun hideAll() {
        setFencesVisible(false)
        setMarkersVisible(false)
    }
    private fun track(pair: Pair<Marker, Polyline>?): Pair<Marker, Polyline>? {
        if (pair == null) return null
        markers.add(pair.first)
        polygons.add(pair.second)
        return pair
    }
    private fun setMarkersVisible(isVisible: Boolean) {
        markers.forEach { it.setVisible(isVisible) }
        this.visible = isVisible
    }
    private fun showAll() {
        setFencesVisible(true)
        setMarkersVisible(isZoomedIn())
    }
    private suspend fun updateSectors(fences: List<UiSectorsData.Sector>) {
        // Any exception while building sectors is logged as a warning, and pairs already tracked
        // stay on the map.
        runCatching {
            fences
                .map { markerDataFromSector(it) }
                .map { toMarkerPair(it) }
                .map { applyVisibility(it, !enabled) }
                .map { track(it) }
                .ifEmpty { clear() }
            // When enabled, new markers still need the zoom threshold; at zoom 12.5 the outlines
            // show but the markers are hidden.
            if (enabled) setMarkersVisible(isZoomedIn())
        }.onFailure {
            Logger2.instance.logWarningWithTag("SectorsLayer.updateSectors()", it.localizedMessage)
        }
    }
    private suspend fun markerDataFromSector(sector: UiSectorsData.Sector): SectorMapData {
        // A cached entry is reused as is; on a miss the new data is stored under the sector id
        // before being returned.
        return withContext(Dispatchers.Default) {
            sectorsCache.getSector(sector.sectorId).let { m ->
                if (m == null) {
                    val marker = SectorMapData(sector = sector, mapSectorsCreateUtil = mapSectorsCreateUtil, context = context)
                    sectorsCache.putSector(sector.sectorId, marker)
                    marker
                } else {
                    m
                }
            }
        }
    }
    /**
     * Map objects are removed from the map before their references are dropped, so nothing stays
     * drawn after the lists are emptied.
     */
    override fun clear() {
        polygons.forEach { it.remove() }
        markers.forEach { it.remove() }
        markers.clear()
        polygons.clear()
    }
    /**
     * Does nothing while disabled; when enabled it toggles markers only on crossing zoom 13, e.g.
     * going from 12 to 13 with markers hidden shows them, and repeated calls at one zoom change
     * nothing.
     */
    fun refreshVisibility() = with(enabled) { if (this) isZoomedIn().also { isIn -> if (isIn != visible) setMarkersVisible(isIn) } }
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Enabling shows all outlines and shows markers only if zoomed in; disabling hides both.
        if (enabled) showAll() else hideAll()
    }
    private fun setFencesVisible(visible: Boolean) = polygons.forEach { it.setVisible(visible) }
    // Sector markers are shown only from zoom level 13 upwards.
    private fun isZoomedIn() = targetGoogleMap.cameraPosition.zoom >= 13f
}
