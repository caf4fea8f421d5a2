/*
 * Defines the screen that the sound presenter drives: one setter per notification sound, taking
 * its vibration flag and a volume-derived enabled flag, plus playSound for previews.
 */
package courier.sounds

import app.network.base.ProgressView
import app.platform.SoundEffect

interface CourierSoundsView: ProgressView {

    fun setMandatoryOrderSoundEnabled(withVibration: Boolean, enabled: Boolean)
    fun setNewOrderSoundEnabled(withVibration: Boolean, enabled: Boolean)
    fun setOrderCanceledSoundEnabled(withVibration: Boolean, enabled: Boolean)
    fun setNewMessageSoundEnabled(withVibration: Boolean, enabled: Boolean)
    fun setReconnectSoundEnabled(withVibration: Boolean, enabled: Boolean)
    fun playSound(soundEffect: SoundEffect)
    fun setOrderTakenSoundEnabled(withVibration: Boolean, enabled: Boolean)
}
