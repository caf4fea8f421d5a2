/*
 * Starts the AppsFlyer SDK in the background once a session token is available, and turns each
 * CalraVel callback into one fixed AppsFlyer event name. The init block fetches the token on the
 * IO dispatcher of the outside scope and, on success with a token, runs initAppsFlyer. Every event
 * goes through logEvent on the one AppsFlyerLib instance, with no extra values.
 */
package app.analytics.appsflyer

import android.app.Application
import android.content.Context
import app.callbacks2.CalraVel
import app.logging2.Logger2
import app.platform.DeviceInfoProvider
import app.resource.isCoroutineCancellation
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppsFlyerAnalyticsProvider(
    private val context: Context,
    externalScope: CoroutineScope,
    appDataProvider: DeviceInfoProvider
) : CalraVel {

    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

    init {
        Logger2.logDebugWithTag("Analytics", "AppsFlyerAnalyticsProvider initiated")

        // Cancellation is the normal end of the outside scope, so only other failures are
        // reported; these include exceptions thrown by initAppsFlyer, which runs outside
        // runCatching.
        val handler = CoroutineExceptionHandler { _, throwable ->
            if (!throwable.isCoroutineCancellation()) {
                Logger2.logWtf(
                    throwable,
                    throwable.localizedMessage
                )
            }
        }

        externalScope.launch(Dispatchers.IO + handler) {
            // runCatching turns a failing token fetch into a logged error instead of a failure
            // reaching the handler.
            runCatching { appDataProvider.fetchSessionToken() }.apply {
                if (isSuccess) {
                    // Without a token there is no customer id, so AppsFlyer is not started.
                    getOrThrow()?.let { initAppsFlyer(it) }
                } else {
                    // In the failure branch the exception is always present.
                    exceptionOrNull()?.let {
                        Logger2.logError(
                            it,
                            "AppsFlyerAnalyticsProvider init error: $it"
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        logEvent("ride_booking_requested")
    }

    override fun onPause() {
        logEvent("spent_credits")
    }

    override fun onStart() {
        logEvent("ride_booking_canceled")
    }

    override fun onStop() {
        logEvent("ride_booking_completed")
    }

    override fun onShown() {
        logEvent("af_complete_registration")
    }

    override fun onHidden() {
        logEvent("ride_booking_confirmed")
    }

    // No AppsFlyer event belongs to a closed screen.
    override fun onDestroy() = Unit

    override fun onPaymentInfoAdded() {
        logEvent("af_add_payment_info")
    }

    /**
     * Registers a conversion listener whose callbacks do nothing, turns SDK debug logging off and
     * sets the customer id before start, so the id is already set when the session begins.
     */
    private fun initAppsFlyer(customerUserId: String) {
        val conversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            }

            override fun onConversionDataFail(errorMessage: String?) {
            }

            override fun onAppOpenAttribution(map: MutableMap<String, String>) {
            }

            override fun onAttributionFailure(s: String) {
            }
        }
        appsFlyer.init(
            "YOUR_APPSFLYER_DEV_KEY",
            conversionListener,
            context.applicationContext
        )
        appsFlyer.setDebugLog(false)
        appsFlyer.setCustomerUserId(customerUserId)

        // The cast throws ClassCastException if the application context is not an Application.
        val application = context.applicationContext as Application
        appsFlyer.start(application)
    }

    private fun logEvent(eventName: String) {
        // The empty map means events carry only their name.
        appsFlyer.logEvent(
            context,
            eventName,
            mutableMapOf(),
        )
    }
}
