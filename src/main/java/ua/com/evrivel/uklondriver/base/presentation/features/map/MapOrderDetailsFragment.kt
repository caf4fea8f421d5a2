/*
 * A dialog that shows an order's route on a Google map, passing each fragment lifecycle call to
 * the MapView by hand. onViewCreated requests the map asynchronously. When onMapReady fires, the
 * path and location layers are built and the attached presenter is notified. Each view method acts
 * only while googleMap is set, because every call goes through ?. and does nothing when it is
 * null. Route drawing waits for the map to finish loading and then raises the map from its dimmed
 * starting alpha to full opacity.
 */
package ua.com.evrivel.uklondriver.base.presentation.features.map

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dialog.BaseMessageDialogFragment
import kotlinx.coroutines.launch
import location.LocationLayer
import app.map.MapOrderDetailsPresenter
import app.map.MapOrderDetailsView
import app.theme2.MapUtil
import org.kodein.di.instance
import app.map.path.PathLayer
import map.PolylineConfig
import resources.R
import app.order5.MapRoutePoint

class MapOrderDetailsFragment :
    BaseMessageDialogFragment(R.layout.fragment_map_order_details),
    MapOrderDetailsView,
    OnMapReadyCallback,
    PathLayer.RouteListener {

    /**
     * Null until onViewCreated finds the view, so lifecycle calls made before that are skipped.
     */
    private var mapView: MapView? = null
    private var googleMap: GoogleMap? = null
    private var pathLayer: PathLayer? = null
    private var locationLayer: LocationLayer? = null
    private var mapReadyListener: MapReadyListener? = null

    private val presenter: MapOrderDetailsPresenter by instance()

    override fun onStart() {
        super.onStart()
        // The presenter stays attached from onStart until onStop, which detaches it before
        // super.onStop.
        presenter.attachView(this)
        mapView?.onStart()
    }

    override fun onStop() {
        presenter.detachView(this)
        super.onStop()
        mapView?.onStop()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onDestroyView() {
        // The layers and the map are nulled, so a loaded callback that fires later finds no
        // pathLayer and draws nothing.
        pathLayer?.clear()
        pathLayer = null
        locationLayer?.release()
        locationLayer = null
        googleMap?.clear()
        googleMap = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = view.findViewById(R.id.map_view)
        // The MapView must get onCreate, with the saved bundle, before getMapAsync is called.
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync(this)
        setMapAlpha(MAP_ALPHA)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The listener hears of a reset each time a GoogleMap arrives, before the new layers
        // exist.
        mapReadyListener?.onMapReset()
        pathLayer = PathLayer(getScope(), googleMap, di, this, requireContext())
        locationLayer = LocationLayer(getScope(), googleMap, di, requireContext(), LocationLayer.ROUTE_OFFLINE_MAP_RADIUS, true)
        // Nothing is launched if getScope() returns null.
        getScope()?.launch { presenter.onMapReady() }
    }

    override fun showLocation(lastKnownLocation: LatLng) {
        val cameraUpdate = CameraUpdateFactory.newLatLng(lastKnownLocation)
        googleMap?.moveCamera(cameraUpdate)
        googleMap?.animateCamera(cameraUpdate)
    }

    override fun showCityId(cityId: Int) {
        googleMap?.apply {
            with(MapUtil) { configureMinimalMap(requireContext(), cityId) }
        }
    }

    override fun onRoutePointsReady(points: List<LatLng>) {
        // The bounds cover every route point. build() throws when the list is empty, so at least
        // one point is required.
        val boundsBuilder = LatLngBounds.Builder().apply { points.forEach { include(it) } }
        val bounds = boundsBuilder.build()
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, ROUTE_PADDING_PX)
        googleMap?.apply {
            moveCamera(cameraUpdate)
            animateCamera(cameraUpdate)
        }
    }

    fun showEncodedPolylines(mapRoutePoints: List<MapRoutePoint>, polylines: List<String>) {
        runOnMap(mapRoutePoints) { drawEncodedPolylines(polylines) }
    }

    fun showPolylines(mapRoutePoints: List<MapRoutePoint>, polylineConfig: PolylineConfig) {
        runOnMap(mapRoutePoints) { drawPolylineConfig(polylineConfig) }
    }

    private fun runOnMap(mapRoutePoints: List<MapRoutePoint>, block: PathLayer.() -> Unit) {
        // The map keeps one loaded callback, so a later show call replaces an earlier one that has
        // not fired yet. If googleMap is null, nothing is drawn.
        googleMap?.setOnMapLoadedCallback {
            pathLayer?.drawRoute(mapRoutePoints)
            pathLayer?.block()
            setMapAlpha(ROUTE_MAP_ALPHA)
        }
    }

    /**
     * Only onMapReady calls this listener. Passing null clears it.
     */
    fun setMapReadyListener(listener: MapReadyListener?) {
        mapReadyListener = listener
    }

    private fun setMapAlpha(alpha: Float) {
        mapView?.alpha = alpha
    }

    interface MapReadyListener {
        fun onMapReset()
    }

    companion object {
        private const val MAP_ALPHA = 0.3f
        private const val ROUTE_MAP_ALPHA = 1.0f
        private const val ROUTE_PADDING_PX = 100
    }
}
