package delivery.quatato

import app.mvi.MviIntent

sealed interface ScreenEvent : MviIntent {
    /**
     * Emitted on back press and when loading the order fails.
     */
    data object Close : ScreenEvent
}
