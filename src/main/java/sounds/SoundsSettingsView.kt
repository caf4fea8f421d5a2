/*
 * Receives per-sound states from SoundsSettingsPresenter and plays sounds when it asks. In each
 * setter, withVibration is the stored vibration flag and soundPlayable is true only when the
 * stored volume is above zero.
 */
package sounds

import app.network.base.ProgressView
import app.platform.SoundEffect

interface SoundsSettingsView : ProgressView {

    /**
     * enabled is true only when the reminder feature is on and the app is in courier mode.
     */
    fun setStatusChangeReminderSound(enabled: Boolean, withVibration: Boolean, soundPlayable: Boolean)

    fun setDeferredOrderTimeIsUpSound(withVibration: Boolean, soundPlayable: Boolean)

    fun setMandatoryOrderSound(withVibration: Boolean, soundPlayable: Boolean)

    fun setNewMessageSound(withVibration: Boolean, soundPlayable: Boolean)

    fun setOrderCanceledSound(withVibration: Boolean, soundPlayable: Boolean)

    fun setNewOrderSound(withVibration: Boolean, soundPlayable: Boolean)

    fun setReconnectSound(withVibration: Boolean, soundPlayable: Boolean)

    fun setDeferredOrderAwaitingConfirmationSound(
        withVibration: Boolean,
        soundPlayable: Boolean
    )

    fun playSound(soundEffect: SoundEffect)

    fun setOrderTakenSound(withVibration: Boolean, soundPlayable: Boolean)
}
