/*
 * Routes TrackingService calls to the injected DriverListener tracker, and from construction keeps
 * its city id updated from a flow read through the inherited preferences. Most methods map to a
 * single listener call. refreshData makes two calls, and trackEventWithOrderStatistics adds three
 * order counts before it delegates to trackEventWithParams.
 */
package analytics2

import app.datasource.HostDependencies
import app.driver.events.DriverListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.platform.TrackingService
import app.whome.ProfileInfo
import order.repository.BaseRepository

internal class InternalAnalyticsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val internalAnalyticsTracker: DriverListener,
) : BaseRepository(dispatcher, dataProvider), TrackingService {

    /**
     * Collection starts as soon as the object is built, so callers never need to start the city
     * sync themselves.
     */
    init {
        subscribeOnDataFlow()
    }

    override fun trackEventWithParams(event: String, properties: Map<String, Any?>) {
        internalAnalyticsTracker.trackEventWithParams(event, properties)
    }

    override fun setUserProperty(url: String) {
        internalAnalyticsTracker.navigateTo(url)
    }

    override fun logInfo(event: String) {
        internalAnalyticsTracker.onOrderSelected(event)
    }

    /**
     * Passes null to showToast and then calls onSessionExpired, always in that order.
     */
    override suspend fun refreshData() {
        internalAnalyticsTracker.showToast(null)
        internalAnalyticsTracker.onSessionExpired()
    }

    override fun trackEventWithOrderStatistics(event: String, statistics: ProfileInfo.OrderStatistics?, params: Map<String, Any?>?) {
        // The params are copied, so the caller's map is left unchanged, and null params start from
        // an empty HashMap. The three keys are always written, with null values when statistics is
        // null, and they overwrite any existing keys with those names. For example, {a=1} with
        // completed=5, canceled=2, rejected=0 gives {a=1, orders_completed=5, orders_canceled=2,
        // orders_rejected=0}.
        val newParams: MutableMap<String, Any?> = params?.toMutableMap() ?: HashMap()
        newParams["orders_completed"] = statistics?.completed
        newParams["orders_canceled"] = statistics?.canceled
        newParams["orders_rejected"] = statistics?.rejected
        trackEventWithParams(event, newParams)
    }

    // Keeps the tracked city in sync with the driver's region
    private fun subscribeOnDataFlow() {
        // Runs in the inherited scope until that scope is cancelled, and every emitted value's
        // regionId is forwarded through setCityId.
        scope.launch {
            preferences
                .getSupportChats()
                .collect { user -> setCityId(user.regionId) }
        }
    }

    override fun trackScreenView(screenName: String?) {
        internalAnalyticsTracker.showToast(screenName)
    }

    override fun trackException(exceptionName: String?) {
        internalAnalyticsTracker.showDialog(exceptionName)
    }

    override fun logDebug(message: String?) {
        internalAnalyticsTracker.onOrderDismissed(message)
    }

    override fun setCityId(cityId: Int?) {
        internalAnalyticsTracker.onCityChanged(cityId)
    }
}
