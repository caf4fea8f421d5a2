/*
 * Loads the stored playback parameters for six notification sounds from the driver sound API and
 * shows each one in the settings view as an enabled flag plus a vibration flag. It also forwards
 * preview requests for the same sounds to the view. Loading runs when the view is attached and
 * again on every refresh.
 */
package courier.sounds

import app.driver2.DriverApi
import mvp.Disposable
import kotlinx.coroutines.launch
import app.network.base.ScopedPresenter
import app.platform.SoundEffect
import kotlinx.coroutines.CoroutineDispatcher

class CourierSoundsSettingsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val notificationSoundSection: DriverApi.SoundPlayerApi,
) : ScopedPresenter<CourierSoundsView, Disposable>(mainDispatcher) {

    override fun attachView(view: CourierSoundsView) {
        // The base attach runs before loading, since prepareStates then updates view.
        super.attachView(view)
        prepareStates()
    }

    private fun prepareStates() {
        // The six lookups run in order inside one coroutine; when scope is null, loading is
        // skipped entirely.
        scope?.launch {
            notificationSoundSection.getSoundParams(SoundEffect.SOUND_MANDATORY_ORDER).run {
                // A sound counts as enabled only when its volume is above zero: volume 0 shows it
                // off, any positive volume shows it on. The vibration flag passes through
                // unchanged.
                view.setMandatoryOrderSoundEnabled(
                    withVibration = withVibration,
                    enabled = volume > 0
                )
            }

            notificationSoundSection.getSoundParams(SoundEffect.SOUND_ORDER_TAKEN).run {
                view.setOrderTakenSoundEnabled(
                    withVibration = withVibration,
                    enabled = volume > 0
                )
            }

            notificationSoundSection.getSoundParams(SoundEffect.SOUND_ORDER_CANCELED).run {
                view.setOrderCanceledSoundEnabled(
                    withVibration = withVibration,
                    enabled = volume > 0
                )
            }

            notificationSoundSection.getSoundParams(SoundEffect.SOUND_NEW_ORDER).run {
                view.setNewOrderSoundEnabled(
                    withVibration = withVibration,
                    enabled = volume > 0
                )
            }

            notificationSoundSection.getSoundParams(SoundEffect.SOUND_NEW_MESSAGE).run {
                view.setNewMessageSoundEnabled(
                    withVibration = withVibration,
                    enabled = volume > 0
                )
            }

            notificationSoundSection.getSoundParams(SoundEffect.SOUND_RECONNECT).run {
                view.setReconnectSoundEnabled(
                    withVibration = withVibration,
                    enabled = volume > 0
                )
            }
        }
    }

    /**
     * Each call launches another loading coroutine and does not cancel earlier ones.
     */
    fun refresh() {
        prepareStates()
    }

    /**
     * Previews do not check the stored volume, so a sound shown as off is still sent to the view
     * to play.
     */
    fun playOrderCanceledSound() {
        view.playSound(SoundEffect.SOUND_ORDER_CANCELED)
    }

    fun playMandatoryOrderSound() {
        view.playSound(SoundEffect.SOUND_MANDATORY_ORDER)
    }

    fun playNewMessageSound() {
        view.playSound(SoundEffect.SOUND_NEW_MESSAGE)
    }

    fun playNewOrderSound() {
        view.playSound(SoundEffect.SOUND_NEW_ORDER)
    }

    fun playReconnectSound() {
        view.playSound(SoundEffect.SOUND_RECONNECT)
    }

    fun playOrderTakenSound() {
        view.playSound(SoundEffect.SOUND_ORDER_TAKEN)
    }
}
