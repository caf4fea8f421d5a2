/*
 * One-shot effects the view model sends to the activity; FinishEffect makes the activity call
 * finish().
 */
package ua.com.evrivel.uklondriver.features.filters.chainofordersettings.methodinfo

import app.mvi.MviEvent

sealed interface ScreenEffect : MviEvent {
    object FinishEffect : ScreenEffect {
        override fun equals(other: Any?) = other is FinishEffect
        override fun hashCode() = -1132351316
        override fun toString() = "Finish"
    }
}
