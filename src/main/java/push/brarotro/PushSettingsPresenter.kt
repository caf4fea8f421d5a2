/*
 * Shows the push setting's state on its view.
 */
package push.brarotro

import app.dispatchers.IoDispatcher
import mvp.Disposable
import app.network.base.ScopedPresenter

class PushSettingsPresenter(
    mainDispatcher: IoDispatcher
) : ScopedPresenter<PushSettingsView, Disposable>(mainDispatcher) {

    /**
     * true shows the enabled state, false the disabled one.
     */
    fun setPushEnabled(enabled: Boolean) {
        if (enabled) {
            view.showEnabled()
        } else {
            view.showDisabled()
        }
    }
}
