/*
 * Inputs handled by the view model; the activity sends BackClicked on each system back press.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals

import app.mvi.MviEvent

sealed interface ScreenEvent : MviEvent {
    data object BackClicked : ScreenEvent
    data object Refresh : ScreenEvent
    data class ItemClicked(val id: String) : ScreenEvent
    data class FirstPageItemsDisplayed(val itemsCount: Int) : ScreenEvent
    data object ErrorDisplayed : ScreenEvent
}
