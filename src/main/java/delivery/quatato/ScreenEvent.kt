/*
 * Close is the only one-off event this screen emits.
 */
package delivery.quatato

import app.mvi.MviEvent

sealed interface ScreenEvent : MviEvent {
    data object Close : ScreenEvent
}
