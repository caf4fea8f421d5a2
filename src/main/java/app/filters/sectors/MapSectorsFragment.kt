/*
 * Shows sectors as polygons on a Google map and lets the driver select or deselect them through
 * the host activity's shared selection state. onViewCreated inserts a map fragment, and once the
 * map is ready onMapLoaded stores it, draws polygons from cached or newly built sector data, and
 * wires polygon clicks. Three maps link polygon ids, sector ids and polygons, so a click finds its
 * sector and a selection change from the view model finds its polygon. onDestroyView releases the
 * renderer and clears the map.
 */
package app.filters.sectors

import android.os.Bundle
import android.view.View
import app.binding.FragmentSectorsMapBinding
import app.platform.LocationSource
import app.settings.SettingsStore
import app.strings.getStringSafe
import app.theme2.ChildFragmentReplacer
import app.theme2.MapUtil
import app.views.enableView
import app.views.setDisabled
import app.views.viewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import dialog.BaseMessageDialogFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import map.MarkerLabelFactory
import map.SectorMapData
import map.SectorMarkerCache
import location.LocationLayer
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsActivity
import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsViewModel
import java.util.Locale

class MapSectorsFragment : BaseMessageDialogFragment(R.layout.fragment_sectors_map) {


    private val localDataProvider: SettingsStore by instance()
    private val sectorsCache: SectorMarkerCache by instance()
    private val defaultDispatcher: CoroutineDispatcher by instance(tag = "default")
    private val mapSectorsCreateUtil: MarkerLabelFactory by instance()
    private val locationProvider: LocationSource by instance()

    /**
     * The cast fails unless the host activity is a SectorsActivity, and the selection state used
     * here belongs to that activity.
     */
    private val sectorsViewModel: SectorsViewModel by lazy { (requireActivity() as SectorsActivity).viewModel }

    /**
     * Filled in handleSectors only for polygons actually added to the map, so a sector whose
     * polygon was not added has no entry in any of the three maps.
     */
    private val sectorIdByMarkerId = mutableMapOf<PolygonId, SectorId>()
    private val markerIdBySectorId = mutableMapOf<SectorId, PolygonId>()
    private val markerByMarkerId = mutableMapOf<PolygonId, Polygon>()
    private val binding: FragmentSectorsMapBinding by viewBinding(FragmentSectorsMapBinding::bind)
    private var sectorsRenderer: LocationLayer? = null
    private var googleMap: GoogleMap? = null

    /**
     * Receives the value of getHasSelection, so the button is enabled only while at least one
     * sector is selected.
     */
    private fun updateDeselectAllButton(state: Boolean) {
        if (state) binding.deselectAllSectorsButton.enableView()
        else binding.deselectAllSectorsButton.setDisabled()
    }

    private fun moveCameraToLocation() {
        // With no last known location the camera stays where it is; otherwise it centres there at
        // zoom 13.
        val location = locationProvider.getLastLocation() ?: return
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(MapUtil.toLatLng(location), 13F))
    }

    private fun onMapLoaded(googleMap: GoogleMap) {
        this.googleMap = googleMap
        sectorsRenderer = LocationLayer(getScope(), googleMap, di, requireContext(), LocationLayer.ROUTE_OFFLINE_MAP_RADIUS, true)
        handleSectors(googleMap)
        googleMap.setOnPolygonClickListener { markerClicked(it) }
        moveCameraToLocation()
        launchInScope {
            // If the sector has no polygon, polygonId is null, the lookup below yields null and
            // the change is ignored.
            sectorsViewModel.selectionState.getSectorChanges().collect { sector ->
                val polygonId = markerIdBySectorId[sector.sectorId]
                markerByMarkerId[polygonId]?.isChecked = sector.isChecked
            }
        }
    }

    private fun markerClicked(marker: Polygon) {
        // The limit blocks only selecting another sector; clicking an already checked polygon
        // always reaches the toggle branch.
        if (!marker.isChecked && !sectorsViewModel.selectionState.canSelectMore()) {
            val context = requireContext()
            val messageLimit = String.format(
                Locale.US,
                context.getStringSafe(R.string.only_can_be_selected_for_sectors),
                context.getStringSafe(R.string.one_sector),
                sectorsViewModel.selectionState.getMaxSectors(),
                context.getStringSafe(R.string.maximum_sectors)
            )
            showShortToast(messageLimit)
        } else {
            // Toggles the polygon between filled (selected) and transparent
            marker.fillColor = if (marker.fillColor == 0) MarkerLabelFactory.defaultBackground else 0
            launchInScope {
                // Relies on every clickable polygon having been registered in handleSectors; an
                // unregistered polygon would throw here.
                val sectorId = sectorIdByMarkerId[marker.polygonId]!!.value
                sectorsViewModel.selectionState.onSectorChanged(sectorId, marker.isChecked)
            }
        }
    }

    private fun handleSectors(googleMap: GoogleMap) {
        launchInScope {
            with(MapUtil) { googleMap.configureMap(requireActivity(), localDataProvider.getVersionCode()) }
            val sectors = sectorsViewModel.selectionState.sectors
            withContext(defaultDispatcher) {
                // Builds sector data off the main thread; the cache is keyed by sector id, so a
                // recreated view reuses earlier SectorMapData instead of rebuilding it.
                sectors.map { sector ->
                    val cacheKey = sector.getSectorId()
                    sectorsCache.getSector(cacheKey) ?: SectorMapData(
                        sector = sector.item,
                        mapSectorsCreateUtil = mapSectorsCreateUtil,
                        context = requireContext()
                    ).also {
                        sectorsCache.putSector(cacheKey, it)
                    }
                }
            }.forEachIndexed { index, it ->
                val marker = it.addPolygonTo(googleMap) ?: return@forEachIndexed
                val sector = sectors[index]
                marker.isChecked = sector.isChecked
                markerIdBySectorId[sector.sectorId] = marker.polygonId
                sectorIdByMarkerId[marker.polygonId] = sector.sectorId
                markerByMarkerId[marker.polygonId] = marker
            }
        }
    }

    /**
     * Releasing the renderer and clearing the map before super ensures no map objects or
     * references outlive the view.
     */
    override fun onDestroyView() {
        sectorsRenderer?.release()
        sectorsRenderer = null
        googleMap?.clear()
        googleMap = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = MapUtil.createMapInstance()
        with(ChildFragmentReplacer) { replaceChildFragment(R.id.mapView, mapFragment) }
        // onMapLoaded runs later, once the map is ready, so the polygons and the click listener
        // appear only after that.
        mapFragment.getMapAsync { map -> onMapLoaded(map) }
        launchInScope {
            sectorsViewModel.selectionState.getHasSelection()
                .collect(::updateDeselectAllButton)
        }
        // Deselection runs in a coroutine, and its effects return through the sector-change and
        // has-selection flows collected above.
        binding.deselectAllSectorsButton.setOnClickListener { launchInScope { sectorsViewModel.selectionState.deselectAllSectors() } }
        binding.imageView.setOnClickListener { moveCameraToLocation() }
    }
}
