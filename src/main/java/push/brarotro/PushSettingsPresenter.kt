package push.brarotro

import app.coroutines.IoDispatcher
import app.network.base.ProgressView
import app.network.base.ScopedPresenter

class PushSettingsPresenter(
    mainDispatcher: IoDispatcher
) : ScopedPresenter<ProgressView, PushSettingsView>(mainDispatcher) {

    /**
     * Only switches what the view shows. Nothing is stored or sent here.
     */
    fun setPushEnabled(enabled: Boolean) {
        if (enabled) {
            view.showEnabled()
        } else {
            view.showDisabled()
        }
    }
}
