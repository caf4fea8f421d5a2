/*
 * Closed set of statistics-screen events sent as MviEvent; every case is a singleton except the
 * range change, which carries an Int.
 */
package ua.com.evrivel.uklondriver.features.profile.statistics

import app.mvi.MviEvent

sealed interface StatisticsAction : MviEvent {
    data object TimeRangeClicked : StatisticsAction
    data object TipsDetailsClicked : StatisticsAction
    data object CloseStatisticsRangesBottomSheet : StatisticsAction
    data object BackClicked : StatisticsAction
    /**
     * Only event with a payload; instances with different selectedRange values are unequal.
     */
    data class TimeRangeChangedClicked(val selectedRange: Int) : StatisticsAction
    data object Refresh : StatisticsAction
}
