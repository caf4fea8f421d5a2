/*
 * Events the statistics screen sends through the MVI pipeline: refresh, back navigation,
 * onboarding steps, time-range selection and other-profit taps.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics

import app.mvi.MviEvent
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState.Content.OtherProfit.OtherProfitType

/**
 * Sealed, so a when over intents can be exhaustive.
 */
sealed interface StatisticsIntent : MviEvent {

    data object Refresh : StatisticsIntent

    data object BackClicked : StatisticsIntent

    data object ToOnboardingPartOne : StatisticsIntent

    data object ToOnboardingPartTwo : StatisticsIntent

    data object CloseOnboarding : StatisticsIntent

    data object CompleteOnboarding : StatisticsIntent

    data class TimeRangeClicked(val selectedRange: Int) : StatisticsIntent

    /**
     * The type is private, so outside code cannot read it, though data-class equality and toString
     * still include it.
     */
    data class OnOtherProfitClicked(private val otherProfitType: OtherProfitType) : StatisticsIntent

    data object CloseStatisticsRangesBottomSheet : StatisticsIntent

    data class TimeRangeChanged(val selectedRange: Int) : StatisticsIntent
}
