package ua.com.evrivel.uklondriver.features.profile.statistics

import app.mvi.MviEffect

/**
 * Sealed, so every new subtype needs a branch in StatisticsActivity.observeEffects.
 */
sealed interface StatisticsEffect : MviEffect {
    data object Close : StatisticsEffect

    data object NavigateToTipsDetails : StatisticsEffect

    data class SendUsabillaEvent(
        val event: String,
        val customProperties: Map<String, Any>,
    ) : StatisticsEffect
}
