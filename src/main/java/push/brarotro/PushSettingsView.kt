package push.brarotro

import app.disposable.Disposable

/**
 * Shows the push on/off state. It is Disposable, so it has a release lifecycle.
 */
interface PushSettingsView : Disposable {
    fun showEnabled()
    fun showDisabled()
}
