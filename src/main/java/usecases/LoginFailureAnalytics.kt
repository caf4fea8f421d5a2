/*
 * Reports a failed login to two analytics channels and logs a warning. A plain "api_auth" failed
 * event goes to the device-token API. A "login_failed" event then goes to the tracking service,
 * with a derived reason, the throwable's localized message and a fixed soft logout type.
 */
package usecases

import app.driver2.DriverApi
import app.errors.MarkerException
import app.errors.SubCodeException
import app.logging2.Logger2
import app.platform.BooleanSupplier
import app.platform.TrackingService

class LoginFailureAnalytics(
    private val firebaseAnalyticsSection: DriverApi.DeviceTokenApi,
    private val isNetworkAvailable: BooleanSupplier,
    private val evrivelAnalyticsSection: TrackingService
) {

    fun logLoginFailure(throwable: Throwable) {
        val params = hashMapOf("value" to "failed")
        firebaseAnalyticsSection.logEventWithProperties("api_auth", params)
        val erroParams = hashMapOf<String, String?>(
            "reason" to getFailureReason(throwable),
            "details" to throwable.localizedMessage,
            "logout_type" to "soft"
        )
        evrivelAnalyticsSection.trackEventWithParams("login_failed", erroParams)
        Logger2.logWarning(throwable.localizedMessage)
    }

    private fun getFailureReason(throwable: Throwable): String {
        // Checks run in order: no network or a MarkerException gives "no internet"; a
        // SubCodeException with subcode 401 gives "Subcode: 401", and one with a null subcode
        // gives "unknown"; anything else gives "unknown".
        return when {
            // A MarkerException is reported the same way as a missing connection
            !isNetworkAvailable() || throwable is MarkerException -> "no internet"
            throwable is SubCodeException -> throwable.subCode?.let { "Subcode: $it" } ?: "unknown"
            else -> "unknown"
        }
    }
}
