/*
 * One-off view model effects, which StatisticsActivity turns into a Usabilla event, opening tips
 * info or finish().
 */
package ua.com.evrivel.uklondriver.features.profile.statistics

import app.mvi.MviEvent

sealed interface StatisticsEffect : MviEvent {
    data object Close : StatisticsEffect

    data object NavigateToTipsDetails : StatisticsEffect

    data class SendUsabillaEvent(
        val event: String,
        val customProperties: Map<String, Any>,
    ) : StatisticsEffect
}
