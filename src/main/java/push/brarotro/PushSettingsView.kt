/*
 * View contract for displaying push notifications as enabled or disabled.
 */
package push.brarotro

import mvp.Disposable
import mvp.MvpView

interface PushSettingsView : Disposable, MvpView {
    fun showEnabled()
    fun showDisabled()
}
