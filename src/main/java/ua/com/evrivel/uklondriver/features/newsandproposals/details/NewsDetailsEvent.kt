/*
 * Lists the inputs the news details screen reacts to: back, a deep link tap and reload.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals.details

import app.mvi.MviEvent

internal sealed interface NewsDetailsEvent : MviEvent {

    data object BackClicked : NewsDetailsEvent

    /**
     * The deep link arrives as a raw string.
     */
    data class DeepLinkClicked(val deepLink: String) : NewsDetailsEvent

    data object ReloadClicked : NewsDetailsEvent
}
