/*
 * Screen operations the presenter drives: new-order toggles, stored sound message, muted indicator
 * and sample preview.
 */
package sounds.bottomsheet

import androidx.annotation.StringRes
import mvp.MvpView

interface SoundsBottomView : MvpView {
    fun setNewOrderSoundEnabled(isEnabled: Boolean)
    fun playSamplePreview()
    fun setNotifyEnabled(enabled: Boolean)
    fun showSoundMessage(@StringRes idReceived: Int, volume: Int, withVibration: Boolean)
    fun showSoundMuted()
    fun hideSoundMuted()
}
