package app.bridge

import app.domain.ListenerCallback
import app.platform.ListenerHolder

class ThemeModeHolder : ListenerHolder<ListenerCallback> {

    /**
     * Starts as the Empty callback, so listener is never null.
     */
    override var listener: ListenerCallback = ListenerCallback.Empty
}
