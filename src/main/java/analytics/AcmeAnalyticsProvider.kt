/*
 * Forwards driver listener callbacks to an Analytics client that is created asynchronously. The
 * init block fetches a session token on the IO dispatcher and, if that succeeds, builds the client
 * and applies a stored locale tag as its base URL. Until then, client is null: tracked events are
 * rescheduled every EVENT_DELAY_MS on the main-dispatcher scope, while setter callbacks are
 * dropped. The scope's handler logs coroutine failures that are not cancellations.
 */
package analytics

import android.content.Context
import app.driver.events.DriverListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import app.platform.DeviceInfoProvider
import app.resource.CoroutineUtils
import app.settings.SettingsStore
import analytics3.Analytics
import analytics3.EventBuilder

class AcmeAnalyticsProvider(
    mainDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val appDataProvider: DeviceInfoProvider,
    private val localDataProvider: SettingsStore,
) : DriverListener {

    /**
     * Null until initAnalytics runs; it is assigned on the main dispatcher because the launch
     * resumes there after withContext.
     */
    private var client: Analytics? = null
    private val scope =
        CoroutineScope(mainDispatcher + CoroutineExceptionHandler { _, throwable ->
            if (!CoroutineUtils.isCoroutineCancellation(throwable)) {
                Logger2.instance.logWtf(throwable, throwable.localizedMessage)
            }
        })

    companion object {
        private const val EVENT_DELAY_MS = 2_000L
    }

    init {
        Logger2.instance.logDebugWithTag("Analytics", "AcmeAnalyticsProvider initiated")
        val ioExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            if (!CoroutineUtils.isCoroutineCancellation(throwable)) {
                Logger2.instance.logWtf(throwable, throwable.localizedMessage)
            }
        }
        scope.launch(mainDispatcher + ioExceptionHandler) {
            runCatching {
                // A null token makes the !! throw inside runCatching, so the error goes to
                // onFailure and the client is never created.
                withContext(ioDispatcher) { appDataProvider.fetchSessionToken()!! }
            }.onSuccess {
                initAnalytics(it)
            }.onFailure { error ->
                Logger2.instance.logError(error, "AcmeAnalyticsProvider init error: $error")
            }
        }
    }

    private suspend fun initAnalytics(deviceId: String) {
        // The fetched session token is what arrives here as deviceId.
        val newClient = Analytics(
            context,
            "YOUR_ANALYTICS_API_KEY",
            deviceId,
            "Driver",
            "",
            appDataProvider.isDebug()
        )
        client = newClient
        // A null or empty stored tag leaves baseUrl unchanged; navigateTo repeats the emptiness
        // check.
        localDataProvider.getLocaleTag()?.let {
            if (it.isNotEmpty()) {
                navigateTo(it)
            }
        }
    }

    private fun addProperties(
        builder: EventBuilder,
        props: Map<String, Any?>
    ): EventBuilder {
        for ((key, value) in props) {
            // Null values are sent as empty strings, so mapOf("a" to null) adds param a with value
            // "".
            builder.addParam(key, value ?: "")
        }
        return builder
    }

    private fun sendEvent(
        event: String,
        eventProperties: Map<String, Any?>,
    ) {
        if (client != null) {
            val builder: EventBuilder = addProperties(
                EventBuilder()
                    .setName(event),
                eventProperties
            )
            client?.trackEvent(builder.build())
        } else {
            // The event is not dropped without a client; it is resent after the delay, and if
            // client is still null it reschedules again, repeating every 2,000 ms.
            reportWithDelay(event, eventProperties)
        }
    }

    // Client is not ready yet; retry after a delay.
    private fun reportWithDelay(
        event: String,
        eventProperties: Map<String, Any?>,
    ): Job {
        return scope.launch {
            delay(EVENT_DELAY_MS)
            sendEvent(event, eventProperties)
        }
    }

    override fun trackEventWithParams(
        event: String,
        properties: Map<String, Any?>
    ) {
        // Logged before sending, so the log entry appears even when delivery is deferred.
        Logger2.instance.logInfo("=== ACME ANALYTICS === \n Event = $event, eventProperties = $properties")
        sendEvent(event, properties)
    }

    override fun navigateTo(url: String) {
        if (url.isNotEmpty()) {
            client?.baseUrl = url
        }
    }

    override fun onOrderSelected(event: String) {
        val builder = "=== ACME ANALYTICS === \n Event = $event"
        Logger2.instance.logInfo(builder)
        sendEvent(event, emptyMap())
    }

    override fun showToast(orderId: String?) {
        // Like the other setters below, this does nothing while client is null, and the value is
        // not kept for later.
        client?.setSuperAppType(orderId)
    }

    override fun showDialog(orderId: String?) {
        client?.setAdId(orderId)
    }

    override fun onOrderDismissed(orderId: String?) {
        // A null orderId leaves userId unchanged instead of clearing it.
        orderId?.let { client?.userId = it }
    }

    override fun onCityChanged(cityId: Int?) {
        client?.setCityId(cityId)
    }

    override fun onSessionExpired() {
        client?.endSession()
    }
}
