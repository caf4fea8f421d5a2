/*
 * Runs a bottom sheet that edits the volume and vibration of one notification sound. The caller
 * picks the sound with setNotificationSoundFromParam before the view is attached. onTakeView then
 * loads that sound's stored params and shows the matching message; for the new-order sound it also
 * loads two stored toggles into the public flags. onVolumeChanged plays the sound at the chosen
 * volume. saveChanges stores volume and vibration, stores the flags only for the new-order sound,
 * then closes through router.
 */
package sounds.bottomsheet

import app.R
import app.driver2.DriverApi
import app.network.base.ScopedPresenter
import app.numeric.centsToUnits
import app.numeric.percentToInt
import app.platform.SoundEffect
import app.platform.SoundParams
import app.settings.SettingsStore
import app.sound.SoundStopper
import app.sound.VolumeSoundPlayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SoundsBottomPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val playSoundFromSettingsUseCase: VolumeSoundPlayer,
    private val stopSoundsUseCase: SoundStopper,
    private val notificationSoundSection: DriverApi.SoundPlayerApi,
    private val localDataProvider: SettingsStore,
) : ScopedPresenter<SoundsBottomView, SoundsBottomScreen>(mainDispatcher) {

    /**
     * Only the new-order path uses these two flags: they are loaded in handleNewOrderSound and
     * written back in saveChanges, and being public they can be changed in between.
     */
    var notifyOnNewOrder: Boolean = false
    var repeatNewOrderSound = true

    /**
     * Loads the stored params of the current notificationSound and picks the message text by
     * effect; each branch shows the stored volume converted with percentToInt.
     */
    private suspend fun handleSounds() {
        val idReceived =
            notificationSoundSection.getSoundParams(notificationSound)
        when (notificationSound) {
            SoundEffect.SOUND_RECONNECT -> {
                view.showSoundMessage(
                    R.string.socket_reconnected,
                    idReceived.volume.percentToInt(),
                    idReceived.withVibration
                )
            }
            SoundEffect.SOUND_MANDATORY_ORDER -> {
                view.showSoundMessage(
                    R.string.take_mandatory_order,
                    idReceived.volume.percentToInt(),
                    idReceived.withVibration
                )
            }
            SoundEffect.SOUND_ORDER_TAKEN -> {
                view.showSoundMessage(
                    R.string.order_distributed,
                    idReceived.volume.percentToInt(),
                    idReceived.withVibration
                )
            }
            SoundEffect.SOUND_ORDER_CANCELED -> {
                view.showSoundMessage(
                    R.string.order_canceled_sound,
                    idReceived.volume.percentToInt(),
                    idReceived.withVibration
                )
            }
            // New order runs in its own coroutine, so its message appears only after the two
            // toggles are read.
            SoundEffect.SOUND_NEW_ORDER -> {
                handleNewOrderSound(view, idReceived)
            }
            SoundEffect.SOUND_NEW_MESSAGE -> {
                view.showSoundMessage(
                    R.string.message_to_driver_received, idReceived.volume.percentToInt(), idReceived.withVibration
                )
            }
            SoundEffect.SOUND_DEFERRED_ORDER_AWAITING_CONFIRMATION -> {
                view.showSoundMessage(
                    R.string.deferred_order_awaiting_confirmation,
                    idReceived.volume.percentToInt(),
                    idReceived.withVibration
                )
            }
            SoundEffect.SOUND_DEFERRED_ORDER_TIME_IS_UP -> {
                view.showSoundMessage(
                    R.string.deferred_order_time_is_up, idReceived.volume.percentToInt(), idReceived.withVibration
                )
            }
            SoundEffect.SOUND_STATUS_CHANGE_REMINDER -> {
                view.showSoundMessage(
                    R.string.change_status_reminder, idReceived.volume.percentToInt(), idReceived.withVibration
                )
            }
        }
    }

    override fun onDropView(view: SoundsBottomView) {
        // Playback is stopped before the base class releases the view.
        stopSoundsUseCase.stop()
        super.onDropView(view)
    }

    override fun onTakeView(view: SoundsBottomView) {
        super.onTakeView(view)
        // When scope is null, nothing is loaded or shown.
        scope?.launch {
            handleSounds()
        }
    }

    /**
     * Must be set before onTakeView, since handleSounds reads it on attach; otherwise
     * SOUND_NEW_MESSAGE is used.
     */
    private var notificationSound: SoundEffect = SoundEffect.SOUND_NEW_MESSAGE

    fun setNotificationSoundFromParam(notificationSound: SoundEffect) {
        this.notificationSound = notificationSound
    }

    private fun handleNewOrderSound(view: SoundsBottomView, idReceived: SoundParams) {
        scope?.launch {
            notifyOnNewOrder = localDataProvider.isSoundForEachEtherOrderEnabled()
            // Comparing with false means a null result also counts as enabled, so repeating
            // defaults to on.
            repeatNewOrderSound = localDataProvider.isTrackingAllowed() != false
            view.setNewOrderSoundEnabled(repeatNewOrderSound)
            view.setNotifyEnabled(notifyOnNewOrder)
            view.showSoundMessage(
                R.string.new_order, idReceived.volume.percentToInt(), idReceived.withVibration
            )
        }
    }

    fun onVolumeChanged(volume: Int) {
        scope?.launch {
            // The slider value is converted with centsToUnits for playback, but the muted check
            // uses the raw value. For example, 0 shows muted and 35 hides it.
            val newVolume = volume.centsToUnits()
            playSoundFromSettingsUseCase.playWithVolume(notificationSound, newVolume)
            if (volume > 0) {
                view.hideSoundMuted()
            } else {
                view.showSoundMuted()
            }
        }
    }

    fun onPreviewRequested(requested: Boolean) {
        // A false request does nothing.
        if (requested) {
            view.playSamplePreview()
        }
    }

    fun saveChanges(volume: Int, withVibration: Boolean) {
        scope?.launch {
            val newVolume = volume.centsToUnits()
            notificationSoundSection.saveSoundParams(notificationSound, newVolume, withVibration)
            // Other sounds close right after their params are saved and leave both toggles
            // unchanged.
            if (notificationSound != SoundEffect.SOUND_NEW_ORDER) {
                router.close()
                return@launch
            }
            // repeatNewOrderSound goes to setNotifyEnabled and notifyOnNewOrder goes to
            // setSoundForEveryOrder, the reverse of the view setters' names.
            localDataProvider.setNotifyEnabled(repeatNewOrderSound)
            localDataProvider.setSoundForEveryOrder(notifyOnNewOrder)
            router.close()
        }
    }
}
