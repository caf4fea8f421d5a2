/*
 * Reads each notification sound's vibration flag and volume from the sound player and pushes them
 * to the settings view, which can also play any sound on request. Taking a view runs
 * prepareStates. It launches one coroutine that reads eight sounds in a fixed order and a second
 * coroutine for the status change reminder, so the reminder may reach the view before or after the
 * others. refreshSounds repeats the same load, and the play methods only forward a SoundEffect to
 * the view.
 */
package sounds

import app.driver2.DriverApi
import app.network.base.ScopedPresenter
import app.order.usecase.DriverFeatureCheck
import app.platform.SoundEffect
import mvp.Disposable
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SoundsSettingsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val notificationSoundSection: DriverApi.SoundPlayerApi,
    private val isOrderChangeStatusReminderEnabledUseCase: DriverFeatureCheck,
    private val localDataProvider: SettingsStore
) : ScopedPresenter<SoundsSettingsView, Disposable>(mainDispatcher) {

    override fun onTakeView(view: SoundsSettingsView) {
        super.onTakeView(view)
        // Does nothing when scope is null. The same null check applies to every launch
        // below.
        scope?.launch { prepareStates() }
    }

    /**
     * Also called from refreshSounds. Each call starts new coroutines without cancelling earlier
     * ones, so two quick calls can set the same view fields twice.
     */
    private fun prepareStates() {
        scope?.launch {
            notificationSoundSection.getSoundParams(SoundEffect.SOUND_MANDATORY_ORDER).apply {
                // A sound counts as playable only when its volume is above zero: a volume of 0.0
                // gives false and 0.3 gives true.
                view.setMandatoryOrderSound(withVibration, volume > 0f)
            }
            notificationSoundSection.getSoundParams(SoundEffect.SOUND_ORDER_TAKEN).apply {
                view.setOrderTakenSound(withVibration, volume > 0f)
            }
            notificationSoundSection.getSoundParams(SoundEffect.SOUND_ORDER_CANCELED).apply {
                view.setOrderCanceledSound(withVibration, volume > 0f)
            }
            notificationSoundSection.getSoundParams(SoundEffect.SOUND_NEW_ORDER).apply {
                view.setNewOrderSound(withVibration, volume > 0f)
            }
            notificationSoundSection.getSoundParams(SoundEffect.SOUND_NEW_MESSAGE).apply {
                view.setNewMessageSound(withVibration, volume > 0f)
            }
            notificationSoundSection.getSoundParams(SoundEffect.SOUND_RECONNECT).apply {
                view.setReconnectSound(withVibration, volume > 0f)
            }
            notificationSoundSection.getSoundParams(SoundEffect.SOUND_DEFERRED_ORDER_AWAITING_CONFIRMATION).apply {
                view.setDeferredOrderAwaitingConfirmationSound(withVibration, volume > 0f)
            }
            notificationSoundSection.getSoundParams(SoundEffect.SOUND_DEFERRED_ORDER_TIME_IS_UP).apply {
                view.setDeferredOrderTimeIsUpSound(withVibration, volume > 0f)
            }
        }
        // Called outside the launch above, so the reminder coroutine runs separately from the
        // eight reads rather than after them.
        handleInitForStatusChangeReminder()
    }

    private fun handleInitForStatusChangeReminder() {
        scope?.launch {
            val compliance = isOrderChangeStatusReminderEnabledUseCase.isFeatureEnabled()
            val courierMode = localDataProvider.isCourierMode()
            notificationSoundSection.getSoundParams(SoundEffect.SOUND_STATUS_CHANGE_REMINDER).also {
                // The reminder row is enabled only when both checks are true, so a feature that is
                // on outside courier mode gives false. Vibration and playability are passed either
                // way.
                view.setStatusChangeReminderSound(compliance && courierMode, it.withVibration, it.volume > 0f)
            }
        }
    }

    /**
     * Each play method asks the view to play the effect. The presenter does no playback itself.
     */
    fun playMandatoryOrder() {
        view.playSound(SoundEffect.SOUND_MANDATORY_ORDER)
    }

    fun playNewMessage() {
        view.playSound(SoundEffect.SOUND_NEW_MESSAGE)
    }

    fun playNewOrder() {
        view.playSound(SoundEffect.SOUND_NEW_ORDER)
    }

    fun playStatusChangeReminder() {
        view.playSound(SoundEffect.SOUND_STATUS_CHANGE_REMINDER)
    }

    fun playReconnect() {
        view.playSound(SoundEffect.SOUND_RECONNECT)
    }

    fun playOrderTaken() {
        view.playSound(SoundEffect.SOUND_ORDER_TAKEN)
    }

    /**
     * Reloads all nine sound states through the same path used when a view is taken.
     */
    fun refreshSounds() {
        prepareStates()
    }

    fun playOrderCanceled() {
        view.playSound(SoundEffect.SOUND_ORDER_CANCELED)
    }

    fun playDeferredOrderAwaiting() {
        view.playSound(SoundEffect.SOUND_DEFERRED_ORDER_AWAITING_CONFIRMATION)
    }

    fun playDeferredOrderTimeIsUp() {
        view.playSound(SoundEffect.SOUND_DEFERRED_ORDER_TIME_IS_UP)
    }

}
