package app.platform

import app.domain.ListenerCallback

/** Holds the app's current [ListenerCallback]; the app binds [app.bridge.ThemeModeHolder]. */
interface ListenerHolder {
    fun setListener(listener: ListenerCallback)
}
