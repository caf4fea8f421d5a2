/*
 * Lists the navigation requests the courier main screen can issue. As a sealed interface, it lets
 * a when over events be checked for exhaustiveness.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import android.net.Uri
import app.main.state.ScreenActionItem

sealed interface MainNavigationEvent {
    data object OpenLogin : MainNavigationEvent
    data object OpenPermissions : MainNavigationEvent
    data object OpenRestrictions : MainNavigationEvent
    /**
     * Contact events carry the URI or raw phone that ContactMethod.toNavigationEvent copies from a
     * bottom sheet entry.
     */
    data class OpenViber(val uri: Uri) : MainNavigationEvent
    data class OpenTelegram(val uri: Uri) : MainNavigationEvent
    data class OpenFacebookMessenger(val uri: Uri) : MainNavigationEvent
    data class OpenBrowser(val url: String) : MainNavigationEvent
    data class OpenPhone(val phone: String) : MainNavigationEvent
    data class OpenOrderOffer(val orderId: String) : MainNavigationEvent

    /** Opens the screen of a menu item. */
    data class OpenItemDestination(val item: ScreenActionItem) : MainNavigationEvent

    data object OpenOrdersHistory : MainNavigationEvent
}
