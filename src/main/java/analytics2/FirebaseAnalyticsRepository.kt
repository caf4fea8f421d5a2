/*
 * Adapts DeviceTokenApi calls onto the injected EventListener tracker. Screen names go to
 * onScreenOpened or onScreenClosed, and user ids pass straight through. Property maps are first
 * copied into an Android Bundle and then sent with logEvent.
 */
package analytics2

import android.os.Bundle
import app.datasource.HostDependencies
import app.driver2.DriverApi
import app.events2.EventListener
import kotlinx.coroutines.CoroutineDispatcher
import order.repository.BaseRepository

internal class FirebaseAnalyticsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val firebaseAnalyticsTracker: EventListener,
) : BaseRepository(dispatcher, dataProvider), DriverApi.DeviceTokenApi {

    /**
     * logScreen reports to onScreenClosed, while logEvent below reports to onScreenOpened.
     */
    override fun logScreen(event: String) {
        firebaseAnalyticsTracker.onScreenClosed(event)
    }

    override fun logEventWithProperties(event: String, properties: HashMap<String, String>) {
        val bundle = Bundle()
        // Each entry is stored as a String extra, so an empty map gives an empty Bundle. map is
        // run only for its side effect, and its result is discarded.
        properties.map { entry -> bundle.putString(entry.key, entry.value) }
        firebaseAnalyticsTracker.logEvent(
            event,
            bundle
        )
    }

    override fun logEvent(screenName: String?) {
        firebaseAnalyticsTracker.onScreenOpened(screenName)
    }

    override fun setUserId(userId: String) {
        firebaseAnalyticsTracker.setUserId(userId)
    }
}
