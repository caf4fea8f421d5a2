/*
 * Shows the device location on the map and renders the chain-of-orders view state, collecting both
 * flows in the presenter's scope once the view is ready. The isFollowingLocation flag filters
 * incoming locations: stopFollowingLocation turns it off, and the location button turns it back
 * on. Button and traffic taps are logged to the tracking service.
 */
package app.mapfragment

import app.obnora.ViewStateProvider
import mvp.Disposable
import app.network.base.ScopedPresenter
import app.platform.LocationSource
import app.platform.TrackingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MapFragmentPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val locationProvider: LocationSource,
    private val evrivelAnalyticsSection: TrackingService,
    private val chainOfOrdersFilterManager: ViewStateProvider
) : ScopedPresenter<MapFragmentView, Disposable>(mainDispatcher) {
    // Location updates are shown on the map only while this is set
    private var isFollowingLocation = true

    fun onLocationButtonClick() {
        isFollowingLocation = true
        evrivelAnalyticsSection.logInfo("current_location_button")
        // lastLocation may be null, so the map stays put until the next flow emission.
        locationProvider.lastLocation?.let(view::showLocation)
    }

    fun onViewReady() {
        // Routes are cleared before the subscriptions start rendering new state.
        view.clearRoutes()

        subscribeLocationUpdates()
        subscribeChainOfOrdersFilter()
    }

    private fun subscribeLocationUpdates() {
        // scope is nullable, so if it is null nothing is launched and no updates arrive.
        scope?.launch {
            locationProvider.locationFlow.collectLatest { location ->
                if (isFollowingLocation)
                    view.showLocation(location)
            }
        }
    }

    private fun subscribeChainOfOrdersFilter() {
        scope?.launch {
            // collectLatest cancels rendering of an older state when a newer one arrives.
            chainOfOrdersFilterManager.getViewState().collectLatest { state ->
                view.renderChainOfOrders(state)
            }
        }
    }

    fun stopFollowingLocation() {
        isFollowingLocation = false
    }

    fun onTrafficClicked() {
        evrivelAnalyticsSection.logInfo("traffic")
    }
}
