/*
 * One-shot commands the activity carries out: close, or open an item's details.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals

import app.mvi.MviEvent

sealed interface ScreenEffect : MviEvent {
    data object Close : ScreenEffect
    data class NavigateToDetails(val id: String) : ScreenEffect
}
