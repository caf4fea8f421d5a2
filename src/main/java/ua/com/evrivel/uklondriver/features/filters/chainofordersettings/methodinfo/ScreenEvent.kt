/*
 * UI events for this screen; BackPressedEvent is the only one, and its equals treats any instance
 * as equal.
 */
package ua.com.evrivel.uklondriver.features.filters.chainofordersettings.methodinfo

import app.mvi.MviEvent

sealed interface ScreenEvent : MviEvent {
    object BackPressedEvent : ScreenEvent {
        override fun equals(other: Any?) = other is BackPressedEvent
        override fun hashCode() = 1107958467
        override fun toString() = "BackPressed"
    }
}
