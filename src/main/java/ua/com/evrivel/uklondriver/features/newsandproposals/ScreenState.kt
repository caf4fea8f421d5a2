/*
 * The screen state holds only the progress flag required by HasProgress, plus Signal types for
 * timer ticks and shown messages.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals

import app.ui.components.MessageItem
import app.mvi.HasProgress

data class ScreenState(
    override val progress: Boolean = false,
) : HasProgress {
    sealed interface Signal {
        class TimerTick(val timeMillis: Long?) : Signal
        class MessageShown(val messageItem: MessageItem) : Signal
    }
}
