/*
 * Hosts a Google Map inside a fragment and keeps its overlay layers (location, route path,
 * filters) in step with the map's lifecycle and the presenter's calls. onViewCreated attaches the
 * presenter and, when Play Services are available, adds a map child fragment; its async callback,
 * onMapReady, stores the map, configures it and then tells the presenter the view is ready. Layers
 * can only be built once a map exists. The last route points and polylines are cached so that a
 * rebuilt path layer can draw them again. onDestroyView detaches the presenter and releases the
 * layers and the map before the view is torn down.
 */
package ua.com.evrivel.uklondriver.features.mapfragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.map.path.PathLayer
import app.mapfragment.MapFragmentPresenter
import app.mapfragment.MapFragmentView
import app.order5.MapRoutePoint
import app.theme2.ChildFragmentReplacer
import app.theme2.MapUtil
import app.theme2.PlayServices
import app.ui2.setGone
import app.ui2.setVisible
import app.ui2.viewBinding
import dialog.BaseMessageDialogFragment
import driver.geo.Location2
import filters.FiltersLayer
import location.LocationLayer
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState
import ua.com.evrivel.uklondriver.databinding.FragmentMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

internal class MapFragment : BaseMessageDialogFragment(R.layout.fragment_map), OnMapReadyCallback,
    MapFragmentView {

    companion object

    private var map: GoogleMap? = null

    private var filtersLayer: FiltersLayer? = null
    private var locationLayer: LocationLayer? = null
    private var pathLayer: PathLayer? = null
    /**
     * These caches are written even while pathLayer is null, so createPathLayer can replay them
     * when it builds a new layer.
     */
    private var lastRoutePoints: List<MapRoutePoint>? = null
    private var lastPolylines: List<String>? = null

    private val localDataProvider: SettingsStore by instance()

    private val presenter: MapFragmentPresenter by instance()
    private val binding by viewBinding(FragmentMapBinding::bind)

    /**
     * The path layer is cleared rather than released, unlike the other two layers.
     */
    private fun releaseLayers() {
        filtersLayer?.release()
        filtersLayer = null

        locationLayer?.release()
        locationLayer = null

        pathLayer?.clear()
        pathLayer = null
    }

    private fun ensureFiltersLayer() {
        val googleMap = map
        // Nothing is created before the map is ready, and an existing layer is kept, so repeated
        // running states never stack filter layers.
        if (googleMap == null || filtersLayer != null) return

        filtersLayer = FiltersLayer(fragmentScope, googleMap, di, requireContext())
    }

    private fun createLocationLayer() {
        val googleMap = map
        if (googleMap == null) return

        // The previous layer is released before it is replaced, so only one location layer stays
        // live.
        locationLayer?.release()
        locationLayer = LocationLayer(
            fragmentScope,
            googleMap,
            di,
            requireContext(),
            circleRadius = LocationLayer.ROUTE_OFFLINE_MAP_RADIUS,
            autoFocusOnLocation = true
        )
    }

    private fun createPathLayer() {
        val googleMap = map
        if (googleMap == null) return

        // The new layer replays cached polylines first and then route points.
        pathLayer = PathLayer(fragmentScope, googleMap, di, context = requireContext()).apply {
            lastPolylines?.let { drawEncodedPolylines(it) }
            lastRoutePoints?.let { list -> drawRoute(list) }
        }
    }

    /**
     * Rebuilds the location and path layers; the caches are kept, so the new path layer starts
     * from the last stored polylines and route points.
     */
    override fun clearRoutes() {
        pathLayer?.clear()
        createLocationLayer()
        createPathLayer()
    }

    fun setMapRoutePoints(mapRoutePoints: List<MapRoutePoint>) {
        // Cached before drawing; with no path layer yet, the points only appear once
        // createPathLayer runs.
        lastRoutePoints = mapRoutePoints
        pathLayer?.drawRoute(mapRoutePoints = mapRoutePoints)
    }

    fun setPolyline(polyline: String) {
        // Any earlier polylines are replaced by this single-element list.
        val polylines = listOf(polyline)
        lastPolylines = polylines
        pathLayer?.drawEncodedPolylines(polylines = polylines)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Configuration runs in a coroutine because the version code is read from the settings
        // store.
        launchInScope {
            val act = requireActivity()
            val verCode = localDataProvider.getVersionCode()
            with(MapUtil) { googleMap.configureMap(act, verCode, 50) }
        }

        // Touching the map brings the location button back
        binding.separator.setOnTouchListener { _, _ ->
            binding.locationButton.showWithAnimation()
            presenter.stopFollowingLocation()
            // Returning false leaves the touch unconsumed, so the map still receives the gesture.
            false
        }

        // Called only after map is set, so presenter calls that need the map are not dropped.
        presenter.onViewReady()
    }

    override fun renderChainOfOrders(chainOfOrdersViewState: ChainOfOrdersViewState) {
        // While a chain of orders runs, auto-focus is off and the filters layer is shown;
        // otherwise that layer is released.
        locationLayer?.setAutoFocusEnabled(!chainOfOrdersViewState.isRunning)
        if (chainOfOrdersViewState.isRunning) ensureFiltersLayer() else {
            filtersLayer?.release()
            filtersLayer = null
        }
    }

    override fun showLocation(location: Location2) {
        // Does nothing if the map is not ready yet.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(MapUtil.toLatLng(location), 13f))
    }

    override fun onDestroyView() {
        // Detaching first keeps presenter calls from reaching the view while its layers and map
        // are being released.
        presenter.detachView(this)
        releaseLayers()
        map?.clear()
        map = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // Without Play Services no map is created, so onMapReady never runs and the presenter
        // never gets onViewReady.
        if (PlayServices.isAvailable(requireContext())) {
            initMap()
            showMap()
        } else {
            showNoPlayServices()
        }

        binding.mapButton.onCheckedChangeListener = { _ -> onTrafficToggled() }
        binding.locationButton.setOnClickListener { onLocationButtonClicked() }
    }

    private fun onLocationButtonClicked() {
        binding.locationButton.hideWithAnimation()
        presenter.onLocationButtonClick()
    }

    private fun onTrafficToggled() {
        // The button's selected state is flipped here and then mirrored to the map's traffic
        // layer.
        binding.mapButton.isSelected = !binding.mapButton.isSelected
        map?.isTrafficEnabled = binding.mapButton.isSelected
        presenter.onTrafficClicked()
    }

    private fun showMap() {
        binding.mapContainerLayout.setVisible()
        binding.noPlayServicesText.setGone()
    }

    private fun showNoPlayServices() {
        binding.mapContainerLayout.setGone()
        binding.noPlayServicesText.setVisible()
    }

    private fun View.hideWithAnimation() {
        // The view stays in the layout, fully transparent and scaled to zero, so it can still be
        // shown again by showWithAnimation.
        animate().alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(500)
            .start()
    }

    private fun View.showWithAnimation() {
        animate().alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(500)
            .start()
    }

    private fun initMap() {
        val fragment = MapUtil.createMapInstance()
        with(ChildFragmentReplacer) { replaceChildFragment(R.id.map_frame, fragment) }
        // onMapReady on this fragment receives the map once it has loaded.
        fragment.getMapAsync(this)
    }
}
