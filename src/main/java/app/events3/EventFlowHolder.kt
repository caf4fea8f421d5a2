/*
 * Broadcasts logout actions through a shared flow.
 */
package app.events3

import app.logout2.LogoutAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventFlowHolder {
    private val _events = MutableSharedFlow<LogoutAction>(
        extraBufferCapacity = 1
    )

    val events = _events.asSharedFlow()

    fun emit(isLogout: Boolean, action: String?) {
        // This call does not suspend, and the flow has no replay, so an action sent with no active
        // collectors is not kept.
        _events.tryEmit(LogoutAction(isLogout, action))
    }
}
