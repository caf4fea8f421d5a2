/*
 * Relays device locations to the map view: resume shows the last known location at once,
 * startTracking clears the prompt and collects the location flow in the presenter's scope, and
 * pause mutes delivery without cancelling that collection. Updates arriving while paused are
 * dropped, not queued.
 */
package courier.map

import app.network.base.ScopedPresenter
import app.platform.LocationSource
import mvp.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CourierMapPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val locationProvider: LocationSource
) : ScopedPresenter<CourierMapView, Disposable>(
    mainDispatcher = mainDispatcher
) {

    // Location updates reach the view only while this is set.
    private var active = true

    fun resume() {
        active = true
        val currentLocation = locationProvider.lastLocation
        if (currentLocation != null) {
            view.showLocation(currentLocation)
        }
    }

    fun startTracking() {
        view.clearPrompt()
        subscribeLocationUpdates()
    }

    fun pause() {
        active = false
    }

    private fun subscribeLocationUpdates() {
        // With a null scope nothing is launched, so no updates arrive.
        scope?.launch {
            locationProvider.locationFlow.collectLatest { location ->
                if (active) {
                    view.showLocation(location)
                }
            }
        }
    }
}
