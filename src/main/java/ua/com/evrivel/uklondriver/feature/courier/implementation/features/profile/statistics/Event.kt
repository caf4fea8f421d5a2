package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics

import mvi.Effect

/**
 * One-time navigation effects from the statistics view model, handled by the activity.
 */
sealed interface Event : Effect {
    data object NavigateToTipsInfo : Event
    data object Close : Event
}
