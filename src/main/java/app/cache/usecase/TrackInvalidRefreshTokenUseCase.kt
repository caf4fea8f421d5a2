/*
 * Records a failed token refresh as two events. First a Firebase screen event named
 * invalid_refresh, then a TokenRefreshFailed event on the driver listener. Its parameters carry
 * the sub-code, a forced logout type, the request URL and method, and a value read from the
 * settings store.
 */
package app.cache.usecase

import app.driver.events.DriverListener
import app.events2.EventListener
import app.settings.SettingsStore

/**
 * Use case for tracking invalid refresh token events.
 * Sends Firebase and in-app analytics events when refreshing the token fails.
 */
class TrackInvalidRefreshTokenUseCase(
    private val localDataProvider: SettingsStore,
    private val firebaseAnalyticsTracker: EventListener,
    private val evrivelAnalyticsTracker: DriverListener
) {
    suspend fun execute(
        subCode: Int,
        requestUrl: String?,
        requestMethod: String?
    ) {
        firebaseAnalyticsTracker.onScreenOpened("invalid_refresh")
        val phone = localDataProvider.getLanguage()
        // The request URL and method may be null, so the map holds nullable values, and the
        // sub-code is sent as its decimal text.
        val params = hashMapOf(
            "sub_code" to subCode.toString(),
            "logout_type" to "force",
            "request_url" to requestUrl,
            "request_method" to requestMethod,
            "login_phone_number" to phone
        )
        evrivelAnalyticsTracker.trackEventWithParams("TokenRefreshFailed", params)
    }
}
