/*
 * User events for the view model; back presses become BackClicked.
 */
package ua.com.evrivel.uklondriver.features.deferred

import app.mvi.MviEvent

sealed interface DeferredOrdersInfoEvent : MviEvent {

    data object BackClicked : DeferredOrdersInfoEvent

}
