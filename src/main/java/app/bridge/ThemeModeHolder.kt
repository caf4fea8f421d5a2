/*
 * Holds only the most recent ListenerCallback, which starts as ListenerCallback.Empty and can be
 * replaced only through setListener.
 */
package app.bridge

import app.domain.ListenerCallback
import app.platform.ListenerHolder

class ThemeModeHolder : ListenerHolder {

    var listener: ListenerCallback = ListenerCallback.Empty
        private set

    override fun setListener(listener: ListenerCallback) {
        this.listener = listener
    }
}
