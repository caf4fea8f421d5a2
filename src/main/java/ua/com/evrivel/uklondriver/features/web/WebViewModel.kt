/*
 * Turns web page events into router actions. Page types and payment-provider redirect URLs are
 * matched by substring, and each match passes the stored order id to the router. setOrderId should
 * be called before URLs arrive. Each URL handler returns true when it acted on the URL and false
 * otherwise, so the caller can try the next handler. Two analytics sinks record registration
 * completion and wallet top-up results.
 */
package ua.com.evrivel.uklondriver.features.web

import analytics.AnalyticsSections
import kotlinx.coroutines.CoroutineDispatcher
import app.network.base.ProgressView
import app.network.base.ScopedPresenter
import strings.containsSafe
import app.platform.TrackingService
import ua.com.evrivel.uklondriver.features.web.WebActivity.WebPageType
import app.transfer.TransferView

class WebViewModel(
    mainDispatcher: CoroutineDispatcher,
    private val appsFlyerAnalyticsSection: AnalyticsSections.DriverEventListener,
    private val evrivelAnalyticsSection: TrackingService
) : ScopedPresenter<ProgressView, TransferView>(mainDispatcher) {

    /**
     * Stays empty until setOrderId gets a non-null value, so handlers that run earlier pass an
     * empty id.
     */
    private var orderId = ""

    /**
     * Null or unlisted page types do nothing; ADD_VEHICLE and EDIT_DRAFT_VEHICLE are handled the
     * same way.
     */
    fun handleSpecialPage(value: WebPageType?) {
        when (value) {
            WebPageType.REGISTER -> handleCompletion()
            WebPageType.ADD_VEHICLE -> handleAddVehicle()
            WebPageType.DRIVER_UP -> router.close()
            WebPageType.EDIT_DRAFT_VEHICLE -> handleAddVehicle()
            else -> {}
        }
    }

    fun shouldOverrideUrl(url: String?): Boolean {
        if (url != null && !url.contains("https://driverup")) {
            router.showTitle(url)
            return true
        }
        return false
    }

    /**
     * The success marker is checked first, so a URL holding both markers takes the success branch;
     * only the failure branch also closes the screen.
     */
    fun handleFondyRedirect(url: String?): Boolean {
        return when {
            url.containsSafe("/api/v1/fondy/redirect/success") -> {
                router.showError(orderId)
                true
            }
            url.containsSafe("/api/v1/fondy/redirect/failed") -> {
                router.showPhone(orderId)
                router.close()
                true
            }
            else -> false
        }
    }

    /**
     * Same pattern as the Fondy handler: success notifies the router, decline notifies and closes.
     */
    fun handleIpayCallback(url: String?): Boolean {
        return when {
            url.containsSafe("api/v1/ipay/callback/success") -> {
                router.showError(orderId)
                true
            }
            url.containsSafe("/api/v1/ipay/callback/decline") -> {
                router.showPhone(orderId)
                router.close()
                true
            }
            else -> false
        }
    }

    /**
     * Approve logs a success event and shows a message; decline and cancel both go to
     * handleTopUpFailure, which logs, notifies and closes.
     */
    fun handleKapitalBankCallback(url: String?): Boolean {
        return when {
            url.containsSafe("api/v1/kapital-bank/callback/approve") -> {
                evrivelAnalyticsSection.logInfo("wallet_successful_topup_screen")
                router.showMessage(orderId)
                true
            }
            url.containsSafe("api/v1/kapital-bank/callback/decline") ||
                    url.containsSafe("api/v1/kapital-bank/callback/cancel") -> {
                handleTopUpFailure()
                true
            }
            else -> false
        }
    }

    /**
     * Success keeps the page open; fail notifies the router and then closes.
     */
    fun handleMonobankCallback(url: String?): Boolean {
        return when {
            url.containsSafe("api/v1/monobank/callback/success") -> {
                router.showError(orderId)
                true
            }
            url.containsSafe("api/v1/monobank/callback/fail") -> {
                router.showPhone(orderId)
                router.close()
                true
            }
            else -> false
        }
    }

    /**
     * Mirrors the Monobank handler with Solidgate paths.
     */
    fun handleSolidgateCallback(url: String?): Boolean {
        return when {
            url.containsSafe("api/v1/solidgate/callback/success") -> {
                router.showError(orderId)
                true
            }
            url.containsSafe("api/v1/solidgate/callback/fail") -> {
                router.showPhone(orderId)
                router.close()
                true
            }
            else -> false
        }
    }

    /**
     * Branch order matters: ".../processing/success" contains "/success" and goes to showMessage,
     * while ".../processing-browser.html" skips the processing branch and falls through to the
     * cancel/decline check or false.
     */
    fun handleGenericRedirect(url: String?): Boolean {
        return when {
            url.containsSafe("/success") -> {
                router.showMessage(orderId)
                true
            }
            (url.containsSafe("/processing") && !url.containsSafe("/processing-browser.html")) -> {
                router.showError(orderId)
                true
            }
            (url.containsSafe("/cancel") || url.containsSafe("/decline")) -> {
                router.showPhone(orderId)
                router.close()
                true
            }
            else -> false
        }
    }

    /**
     * Records the analytics event before closing.
     */
    private fun handleCompletion() {
        appsFlyerAnalyticsSection.onShown()
        router.close()
    }

    private fun handleAddVehicle() {
        router.showProgress()
    }

    private fun handleTopUpFailure() {
        evrivelAnalyticsSection.logInfo("wallet_unsuccessful_topup")
        router.showPhone(orderId)
        router.close()
    }

    /**
     * A null value keeps the previous id.
     */
    fun setOrderId(value: String?) {
        if (value != null) {
            orderId = value
        }
    }

}
