/*
 * One-off effects that the statistics view model sends to its activity.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics

import app.mvi.MviEvent

sealed interface Event : MviEvent {
    data object NavigateToTipsInfo : Event
    data object Close : Event
}
