/*
 * Draws the driver's filter radii as circles on a Google map and keeps them current from three
 * streams started in init: driver location, enabled order filters and the chain-of-orders filter.
 * A change to either filter clears every circle and rebuilds them all through redrawCircles. A
 * location update only moves the existing circles, except the chain circle pinned to a fixed
 * coordinate. The circles list and lastCircleId are the shared state, and clearCircles resets
 * both. release cancels the three jobs and removes the circles.
 */
package filters

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import app.driver2.DriverApi
import driver.geo.Location2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.platform.LocationSource
import app.theme2.MapUtil
import maps.BaseGoogleMapController
import org.kodein.di.DI
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersFilter
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import units.floatSecondsToMillis
import app.domain.filters.ObserveEnabledOrderFiltersUseCase

/**
 * With a null scope none of the subscriptions starts, so this class draws nothing by itself.
 */
class FiltersLayer(
    scope: CoroutineScope?,
    googleMap: GoogleMap,
    di: DI,
    context: Context,
) : BaseGoogleMapController(scope, googleMap, di) {

    private val resources: Resources = context.resources

    private val locationProvider: LocationSource by instance()
    private val filtersSection: DriverApi.OrderFiltersApi by instance()
    private val observeEnabledOrderFiltersUseCase: ObserveEnabledOrderFiltersUseCase by instance()
    private val driverConfigurationSection: DriverApi.DriverProfileState by instance()

    /**
     * Starts at Location2.DEFAULT, so circles drawn before the first location emission are centred
     * there.
     */
    private var currentLocation: Location2 = Location2.DEFAULT
    private val orderFilters = mutableListOf<OrderFilter>()
    private var chainOfOrdersFilter = ChainOfOrdersFilter()

    /**
     * Holds every circle now on the map, filled by redrawCircles in this order: the chain circle,
     * one circle per filter, then an optional driver circle.
     */
    private val circles = mutableListOf<Circle>()
    // Id of the chain-of-orders circle drawn at a fixed coordinate; it does not follow the driver
    private var lastCircleId: String? = null

    private var locationJob: Job? = null
    private var orderFiltersJob: Job? = null
    private var chainOfOrdersJob: Job? = null

    init {
        subscribeOnLocationUpdates()
        subscribeOrderFilters()
        subscribeChainOfOrdersFilter()
    }

    /**
     * Each circle is hidden and removed from the map before the list is dropped, and the pinned id
     * is forgotten because its circle is gone.
     */
    private fun clearCircles() {
        circles.forEach { circle ->
            circle.isVisible = false
            circle.remove()
        }
        circles.clear()
        lastCircleId = null
    }

    private fun moveCirclesToCurrentLocation() {
        circles.forEach { circle ->
            if (circle.id != lastCircleId) {
                circle.center = MapUtil.toLatLng(currentLocation)
            }
        }
    }

    private fun getColor(@ColorRes color: Int): Int {
        return ResourcesCompat.getColor(resources, color, null)
    }

    private fun buildCircleOptions(
        latLng: LatLng,
        radius: Float,
        @ColorRes fillColor: Int,
        @ColorRes strokeColor: Int
    ): CircleOptions {
        return CircleOptions()
            .center(latLng)
            .radius(radius.toDouble())
            .fillColor(fillColor)
            .strokeColor(strokeColor)
            .strokeWidth(2.0f)
    }

    /**
     * Radius comes from the profile's searchRadius, and fill and stroke both use the default
     * locator colour.
     */
    private fun buildDriverCircleOptions() =
        buildCircleOptions(
            MapUtil.toLatLng(currentLocation),
            getCircleRadius().floatSecondsToMillis(),
            getColor(R.color.mapLocatorDefaultColor),
            getColor(R.color.mapLocatorDefaultColor)
        )

    private fun getCircleRadius(): Float {
        return driverConfigurationSection.searchRadius
    }

    private fun getBroadcastColor(isForBroadcast: Boolean): Int {
        // Used as the fill colour, so a filter not marked for broadcast shows only its outline.
        return getColor(if (isForBroadcast) R.color.mapLocatorDefaultColor else android.R.color.transparent)
    }

    private fun getAutoTakeColor(isForOffer: Boolean): Int {
        // Used as the stroke colour: offer filters get the auto-take outline and all others the
        // default one.
        return getColor(if (isForOffer) R.color.mapLocatorAutoTakeColor else R.color.mapLocatorDefaultColor)
    }

    private fun drawChainOfOrdersCircle() {
        // A null coordinate makes the chain circle centre on the driver instead of a fixed point.
        val coordinateLatLng = chainOfOrdersFilter.coordinate?.run { LatLng(lat.toDouble(), lng.toDouble()) }
        val centerLatLng: LatLng = coordinateLatLng ?: MapUtil.toLatLng(currentLocation)
        val options = buildCircleOptions(
            centerLatLng,
            chainOfOrdersFilter.distance.floatSecondsToMillis(),
            getBroadcastColor(false),
            getAutoTakeColor(true)
        )

        val circle = googleMap.addCircle(options)
        if (coordinateLatLng != null)
            // Only a pinned circle's id is recorded, so moveCirclesToCurrentLocation leaves that
            // circle in place.
            lastCircleId = circle.id
        circles.add(circle)
    }

    private fun updateChainOfOrdersFilter(chainOfOrdersFilter: ChainOfOrdersFilter) {
        // An update equal to the stored filter is ignored, so a repeated emission causes no
        // redraw.
        if (this.chainOfOrdersFilter != chainOfOrdersFilter) {
            this.chainOfOrdersFilter = chainOfOrdersFilter.copy(
                isRunning = chainOfOrdersFilter.isRunning,
                distance = chainOfOrdersFilter.distance,
                coordinate = chainOfOrdersFilter.coordinate
            )
            redrawCircles()
        }
    }

    private fun setOrderFilters(orderFilters: List<OrderFilter>) {
        // Replaces the whole list, so an empty emission leaves only the driver circle after the
        // redraw.
        this.orderFilters.clear()
        this.orderFilters.addAll(orderFilters)
        redrawCircles()
    }

    override fun redrawCircles() {
        clearCircles()

        if (chainOfOrdersFilter.isRunning) {
            drawChainOfOrdersCircle()
        }

        orderFilters.forEach { filter ->
            val options = buildCircleOptions(
                MapUtil.toLatLng(currentLocation),
                filter.filters.distance.maxDistanceKm.floatSecondsToMillis(),
                getBroadcastColor(filter.forBroadcast),
                getAutoTakeColor(filter.forOffer)
            )
            circles.add(googleMap.addCircle(options))
        }

        // Example: with the chain not running and two filters whose forBroadcast is false, the two
        // filter circles plus the driver circle are drawn. If one of those filters were for
        // broadcast, only the two filter circles would be drawn.
        if (circles.isEmpty() || orderFilters.none { filter -> filter.forBroadcast }) {
            circles.add(googleMap.addCircle(buildDriverCircleOptions()))
        }
    }


    private fun subscribeOnLocationUpdates() {
        locationJob?.cancel()
        locationJob = scope?.launch {
            // The centres are moved in place without a redraw.
            locationProvider.getLocationFlow().collectLatest { location ->
                currentLocation = location
                moveCirclesToCurrentLocation()
            }
        }
    }

    private fun subscribeOrderFilters() {
        orderFiltersJob = scope?.launch {
            observeEnabledOrderFiltersUseCase.execute().collectLatest { orderFilters ->
                withContext(Dispatchers.Main) {
                    setOrderFilters(orderFilters)
                }
            }
        }
    }

    private fun subscribeChainOfOrdersFilter() {
        chainOfOrdersJob = scope?.launch {
            // Null emissions are skipped, which keeps the last chain filter and its circle.
            filtersSection.chainOfOrdersFilterUpdates().collect { filter ->
                if (filter != null) {
                    withContext(Dispatchers.Main) { updateChainOfOrdersFilter(filter) }
                }
            }
        }
    }

    override fun release() {
        locationJob?.cancel()
        orderFiltersJob?.cancel()
        chainOfOrdersJob?.cancel()
        // The jobs are cancelled before clearing, so no later emission redraws circles after
        // release.
        clearCircles()
    }

    companion object
}
