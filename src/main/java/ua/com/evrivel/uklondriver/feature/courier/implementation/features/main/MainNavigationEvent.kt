package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import android.net.Uri
import app.main.state.ScreenActionItem

/**
 * One-off navigation requests. The data objects carry nothing, and each data class carries the
 * target it opens.
 */
sealed interface MainNavigationEvent {
    data object ToLogin : MainNavigationEvent
    data object ToPermissions : MainNavigationEvent
    data object ToRestrictions : MainNavigationEvent
    /**
     * The messenger events carry the Uri built by toContactLinks.
     */
    data class ToViber(val uri: Uri) : MainNavigationEvent
    data class ToTelegram(val uri: Uri) : MainNavigationEvent
    data class ToFacebookMessenger(val uri: Uri) : MainNavigationEvent
    data class ToBrowser(val url: String) : MainNavigationEvent
    data class ToPhone(val phone: String) : MainNavigationEvent
    data class ToOrderOffer(val orderId: String) : MainNavigationEvent

    /** Opens the screen of a menu item. */
    data class ToItemDestination(val item: ScreenActionItem) : MainNavigationEvent

    data object ToOrdersHistory : MainNavigationEvent
}
