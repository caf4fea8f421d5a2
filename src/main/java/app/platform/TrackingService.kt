/*
 * Declares the analytics API. logEvent and trackEvent both default to trackEventWithParams, so
 * overriding that one method covers all three names. The reset pair comes from DataRefreshable.
 */
package app.platform

import app.whome.ProfileInfo

/** Analytics events of the app; the app binds [analytics2.InternalAnalyticsRepository]. */
interface TrackingService : DataRefreshable {
    fun trackEventWithParams(event: String, properties: Map<String, Any?>)
    fun setUserProperty(url: String)
    fun logInfo(event: String)
    fun trackEventWithOrderStatistics(event: String, statistics: ProfileInfo.OrderStatistics?, params: Map<String, Any?>? = null)
    fun trackScreenView(screenName: String?)
    fun trackException(exceptionName: String?)
    fun logDebug(message: String?)
    fun setCityId(cityId: Int?)
    fun logEvent(event: String, params: Map<String, Any?> = emptyMap()) = trackEventWithParams(event, params)
    fun trackEvent(event: String, params: Map<String, Any?> = emptyMap()) = trackEventWithParams(event, params)
}
