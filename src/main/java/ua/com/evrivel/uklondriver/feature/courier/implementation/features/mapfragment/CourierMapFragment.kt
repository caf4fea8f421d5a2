/*
 * Shows a courier map with a live location layer and a route drawn over it, driven by a presenter
 * through the view interface. On view creation it checks Play Services, then either inserts a
 * child map fragment whose async callback configures the map and starts tracking, or shows a
 * fallback text. The presenter later calls clearPrompt to build the location and path layers and
 * showLocation to move the camera. Route points and a polyline received before the path layer
 * exists are cached and replayed when it is created. Touching the map pauses the presenter until
 * the location button resumes it.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.mapfragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import location.LocationLayer
import app.map.path.PathLayer
import app.order5.MapRoutePoint
import app.theme2.ChildFragmentReplacer
import app.theme2.MapUtil
import app.theme2.PlayServices
import courier.map.CourierMapPresenter
import courier.map.CourierMapView
import app.ui2.ViewUtils
import app.ui2.viewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import dialog.BaseMessageDialogFragment
import driver.geo.Location2
import org.kodein.di.instance
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.feature.courier.implementation.R
import ua.com.evrivel.uklondriver.feature.courier.implementation.databinding.FragmentCourierMapBinding

class CourierMapFragment : BaseMessageDialogFragment(R.layout.fragment_courier_map), OnMapReadyCallback, CourierMapView {

    private val localDataProvider: SettingsStore by instance()
    private val presenter: CourierMapPresenter by instance()

    private val binding by viewBinding(FragmentCourierMapBinding::bind)

    /**
     * Null until onMapReady runs and again after onDestroyView, so every use goes through a safe
     * call or an early return.
     */
    private var googleMap: GoogleMap? = null
    private var locationLayer: LocationLayer? = null
    private var pathLayer: PathLayer? = null

    // Last received data, applied when the path layer is created later
    private var routePoints: List<MapRoutePoint>? = null
    /**
     * Holds at most one encoded polyline, since setPolyline replaces the list on each call.
     */
    private var polylines: List<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the map is requested and detached at the start of onDestroyView.
        presenter.attachView(this)
        if (PlayServices.isAvailable(requireContext())) {
            setupMapFragment()
            showMap()
        } else {
            showNoPlayServices()
        }
        // The listener ignores what it is given; toggleTraffic flips the button's selected state
        // itself.
        binding.mapButton.onCheckedChangeListener = { toggleTraffic() }
        binding.locationButton.setOnClickListener { onLocationButtonClick() }
    }

    override fun onDestroyView() {
        presenter.detachView(this)
        // Layers are released while googleMap still refers to the map they were built on, before
        // the map is cleared and dropped.
        releaseOverlays()
        googleMap?.clear()
        googleMap = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before tracking starts, so layer creation and camera moves triggered by the
        // presenter can find the map.
        this.googleMap = googleMap

        // Configuration runs inside launchInScope, so it is not guaranteed to finish before
        // startTracking below.
        launchInScope {
            with(MapUtil) { googleMap.configureMap(requireActivity(), localDataProvider.getVersionCode(), MAP_PADDING) }
        }

        // Touching the map stops following the location and shows the location button
        binding.dividerView.setOnTouchListener(::onMapTouch)

        presenter.startTracking()
    }

    override fun clearPrompt() {
        createRouteOverlay()
        createMarkerOverlay()
    }

    override fun showLocation(location: Location2?) {
        // No location yet: the camera stays where it is.
        location ?: return
        // Zoom is fixed at 13 on each update.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(MapUtil.toLatLng(location), 13f))
    }

    fun setRoutePoints(mapRoutePoints: List<MapRoutePoint>) {
        routePoints = mapRoutePoints
        // If the path layer does not exist yet, the points are only cached; createMarkerOverlay
        // draws them later.
        pathLayer?.drawRoute(mapRoutePoints)
    }

    fun setPolyline(polyline: String) {
        polylines = listOf(polyline)
        pathLayer?.drawEncodedPolylines(polylines.orEmpty())
    }

    private fun onMapTouch(view: View, event: MotionEvent): Boolean {
        showView(binding.locationButton)
        presenter.pause()
        // Returning false leaves the event unconsumed, so normal map touch handling continues.
        return false
    }

    private fun onLocationButtonClick() {
        hideView(binding.locationButton)
        presenter.resume()
    }

    private fun toggleTraffic() {
        binding.mapButton.isSelected = !binding.mapButton.isSelected
        googleMap?.isTrafficEnabled = binding.mapButton.isSelected
    }

    // --- overlays create/release ---
    private fun createRouteOverlay() {
        // Without a map nothing is created and the layer stays null.
        val map = googleMap ?: return
        locationLayer = LocationLayer(
            scope = fragmentScope,
            googleMap = map,
            di = di,
            context = requireContext(),
            circleRadius = LocationLayer.ROUTE_OFFLINE_MAP_RADIUS,
        )
    }

    private fun createMarkerOverlay() {
        val map = googleMap ?: return
        // A new layer immediately draws the cached polylines, then the cached route points.
        pathLayer = PathLayer(
            scope = fragmentScope,
            googleMap = map,
            di = di,
            context = requireContext(),
        ).also { overlay ->
            polylines?.let(overlay::drawEncodedPolylines)
            routePoints?.let(overlay::drawRoute)
        }
    }

    private fun releaseOverlays() {
        locationLayer?.release()
        locationLayer = null

        pathLayer?.clear()
        pathLayer = null
    }

    // --- UI helpers ---
    private fun showMap() {
        ViewUtils.setVisible(binding.mapContainerLayout)
        ViewUtils.setGone(binding.noPlayServicesText)
    }

    private fun showNoPlayServices() {
        ViewUtils.setGone(binding.mapContainerLayout)
        ViewUtils.setVisible(binding.noPlayServicesText)
    }

    private fun setupMapFragment() {
        // getMapAsync calls onMapReady on this fragment once the map is ready.
        MapUtil.createMapInstance().also {
            with(ChildFragmentReplacer) { replaceChildFragment(R.id.mapFragmentContainer, it) }
            it.getMapAsync(this)
        }
    }

    private fun showView(view: View) {
        view.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(500L)
            .start()
    }

    private fun hideView(view: View) {
        // Only alpha and scale animate to zero over 500 ms; visibility is left unchanged.
        view.animate()
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(500L)
            .start()
    }

    companion object {
        /**
         * Passed to MapUtil.configureMap as the map padding.
         */
        private const val MAP_PADDING = 50
    }
}
