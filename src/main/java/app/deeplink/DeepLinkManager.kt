/*
 * Resolves incoming intents and URL strings into calls on a weakly held DeepLinkNavigator.
 * handleIntent first routes the target returned by getDeepLinkTarget. If the intent also has data
 * with an http or https scheme, it then matches the lowercased path against the path constants.
 * Unmatched paths get a second, case-sensitive pass through routeByPath. handleDeepLink parses a
 * plain URL string and routes only by path. setCallback must run before any handling, or every
 * navigation is silently dropped.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.extensions.getDeepLinkTarget
import app.extensions.getNotificationUrl
import app.logging2.Logger2
import java.lang.ref.WeakReference
import java.net.URL

class DeepLinkManager : DeepLinkProcessor {

    private companion object {
        const val FIREBASE_PATH_WALLET = "/wallet"
        const val FIREBASE_PATH_CHAT_MESSAGE = "driver_chat_message"
        const val FIREBASE_PATH_TICKET = "driver_ticket"
        const val FIREBASE_PATH_SETTINGS = "/settings"
        const val FIREBASE_PATH_VEHICLE = "driver_vehicle"
        const val FIREBASE_PATH_ABOUT_SERVICE = "/aboutservice"
        const val FIREBASE_PATH_BONUS = "/bonus"
        const val FIREBASE_PATH_NOTIFICATION = "/notification"
        const val FIREBASE_PATH_ACCOUNT = "/account"
        const val FIREBASE_PATH_SERVICE_MESSAGES = "/service_messages"
        const val FIREBASE_PATH_ARCHIVED_ORDERS = "driver_archive_order"
        const val FIREBASE_PATH_ACTIVE_ORDER = "driver_active_order"
        const val FIREBASE_PATH_PROFILE = "/profile"
        const val FIREBASE_PATH_STATISTICS = "/statistics"
        const val FIREBASE_PATH_KARMA = "/karma"

        const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        const val EXTRA_RIDER_ID = "EXTRA_RIDER_ID"
    }

    /**
     * Held weakly so this manager does not keep the navigator alive. While it is unset or after it
     * is collected, every open call does nothing.
     */
    private var callback: WeakReference<DeepLinkNavigator>? = null

    override fun handleIntent(intent: Intent?) {

        if (intent == null) {
            return
        }

        // Payload routing runs before data routing, so one intent can trigger two navigations.
        handleIntentPayload(intent)

        intent.data?.let { deepLink ->
            val deeplink: String = deepLink.toString()
            val uri: Uri = Uri.parse(deeplink.lowercase())

            // Scheme part of deep link
            val scheme: String? = uri.scheme

            // Path part of deep link
            val path: String? = uri.path

            Logger2.logVerbose(
                "DeepLinkingManager uriLowerCase: $uri, scheme: $scheme, path: $path"
            )

            // Links with any other scheme, or no scheme, are ignored.
            if (scheme == "http" || scheme == "https") {
                // A null path returns from handleIntent without routing anything.
                when (uri.path ?: return) {
                    FIREBASE_PATH_SETTINGS -> openSettings()
                    FIREBASE_PATH_WALLET -> openWallet()
                    FIREBASE_PATH_ACCOUNT -> openAccount()
                    FIREBASE_PATH_ABOUT_SERVICE -> openAboutService()
                    FIREBASE_PATH_BONUS -> openBonus()
                    FIREBASE_PATH_NOTIFICATION -> handleNotificationIntent(intent)
                    FIREBASE_PATH_SERVICE_MESSAGES -> openServiceMessages()
                    FIREBASE_PATH_PROFILE -> openProfile()
                    FIREBASE_PATH_STATISTICS -> openStatistics()
                    FIREBASE_PATH_KARMA -> openKarma()
                    else -> {
                        // Unmatched paths are routed again using the original, non-lowercased link
                        routeByPath(Uri.parse(deepLink.toString()).path!!, intent)
                    }
                }
            }
        }
    }

    /**
     * runCatching swallows parse failures, so a string like "wallet" with no protocol does
     * nothing. Matching here is case-sensitive: "/Wallet" opens nothing. "/notification" reaches
     * handleNotificationIntent with a null intent, which shows the notification list.
     */
    override fun handleDeepLink(deeplink: String) {
        runCatching {
            val url = URL(deeplink)

            routeByPath(url.path!!, null)
        }
    }

    override fun setCallback(callback: DeepLinkNavigator) {
        this.callback = WeakReference(callback)
    }

    /**
     * Exact match against the slash-prefixed paths only; any other path falls through with no
     * action. The intent is used only for the notification case.
     */
    private fun routeByPath(path: String, intent: Intent?) {
        when (path) {
            FIREBASE_PATH_SETTINGS -> openSettings()
            FIREBASE_PATH_WALLET -> openWallet()
            FIREBASE_PATH_ACCOUNT -> openAccount()
            FIREBASE_PATH_ABOUT_SERVICE -> openAboutService()
            FIREBASE_PATH_BONUS -> openBonus()
            FIREBASE_PATH_NOTIFICATION -> handleNotificationIntent(intent)
            FIREBASE_PATH_SERVICE_MESSAGES -> openServiceMessages()
            FIREBASE_PATH_PROFILE -> openProfile()
            FIREBASE_PATH_STATISTICS -> openStatistics()
            FIREBASE_PATH_KARMA -> openKarma()
        }
    }

    /**
     * Bare "driver_" names and the two shared paths are matched directly. Any other value is
     * parsed as a URL and routed by its path. runCatching hides both unparseable payloads and
     * exceptions thrown by the navigation calls.
     */
    private fun handleIntentPayload(intent: Intent) {
        runCatching {
            val payload: String? = intent.getDeepLinkTarget()
            payload?.let {
                when (it) {
                    FIREBASE_PATH_ACTIVE_ORDER -> openActiveOrder()
                    FIREBASE_PATH_ARCHIVED_ORDERS -> openArchivedOrders()
                    FIREBASE_PATH_TICKET -> openTickets()
                    FIREBASE_PATH_VEHICLE -> openVehicle()
                    FIREBASE_PATH_SERVICE_MESSAGES -> openServiceMessages()
                    FIREBASE_PATH_NOTIFICATION -> handleNotificationIntent(intent)
                    FIREBASE_PATH_CHAT_MESSAGE -> {
                        handleDriverChatMessage(intent)
                    }
                    else -> {
                        val url = URL(payload)
                        routeByPath(url.path!!, intent)
                    }
                }
            }
        }
    }

    /**
     * The chat opens only when both extras are present and non-empty. Otherwise nothing happens.
     */
    private fun handleDriverChatMessage(intent: Intent) {
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        val riderId = intent.getStringExtra(EXTRA_RIDER_ID)

        if (!orderId.isNullOrEmpty() && !riderId.isNullOrEmpty()) {
            callback?.get()?.showChatForOrder(orderId, riderId)
        }
    }

    /**
     * A null intent or a missing notification URL falls back to the notification list. Otherwise
     * the URL is handed to the navigator.
     */
    private fun handleNotificationIntent(intent: Intent?) {
        val url = intent?.getNotificationUrl()

        if (url == null) {
            callback?.get()?.showNotifications()
        } else {
            callback?.get()?.openUrl(url)
        }
    }

    // callback calls
    private fun openActiveOrder() {
        callback?.get()?.showActiveOrder()
    }

    private fun openBonus() {
        callback?.get()?.showBonus()
    }

    private fun openAboutService() {
        callback?.get()?.showAboutService()
    }

    private fun openArchivedOrders() {
        callback?.get()?.showArchivedOrders()
    }

    private fun openProfile() {
        callback?.get()?.showProfile()
    }

    private fun openServiceMessages() {
        callback?.get()?.showServiceMessages()
    }

    private fun openSettings() {
        callback?.get()?.showSettings()
    }

    private fun openStatistics() {
        callback?.get()?.showStatistics()
    }

    private fun openTickets() {
        callback?.get()?.showTickets()
    }

    private fun openVehicle() {
        callback?.get()?.showVehicle()
    }

    private fun openWallet() {
        callback?.get()?.showWallet()
    }

    private fun openAccount() {
        callback?.get()?.showAccount()
    }

    private fun openKarma() {
        callback?.get()?.showKarma()
    }
}
