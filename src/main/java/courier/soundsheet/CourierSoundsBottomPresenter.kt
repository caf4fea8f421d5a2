/*
 * Drives a bottom sheet for adjusting one notification sound. On taking the view it loads that
 * sound's saved volume and vibration and renders a volume section titled for the sound; for the
 * new-order sound it also loads and shows two order switches. Volume changes play a preview and
 * swap the muted or unmuted icon. Saving stores volume and vibration, stores the two switch flags
 * for the new-order sound only, then closes through the router. The sound effect must be attached
 * before the view, and dropping the view stops any playing sound.
 */
package courier.soundsheet

import app.analytics.impl.StringResources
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

class CourierSoundsBottomPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val playSoundFromSettingsUseCase: VolumeSoundPlayer,
    private val stopSoundsUseCase: SoundStopper,
    private val notificationSoundSection: DriverApi.SoundPlayerApi,
    private val localDataProvider: SettingsStore
) : ScopedPresenter<CourierSoundsView, SoundsBottomRouter>(mainDispatcher) {

    /**
     * Sound this sheet edits; set by attachSoundEffect and read by the load, the preview and the
     * save.
     */
    private var notificationSound: SoundEffect = SoundEffect.SOUND_NEW_MESSAGE
    /**
     * Switch flags held until save; these defaults stand unless handleNewOrderSound overwrites
     * them from the settings store.
     */
    private var newOrderEnabled = false
    private var activeOrderEnabled = true

    fun attachSoundEffect(soundEffect: SoundEffect) {
        this.notificationSound = soundEffect
    }

    fun setNewOrderEnabled(enabled: Boolean) {
        newOrderEnabled = enabled
    }

    fun isNewOrderEnabled() = newOrderEnabled

    fun isActiveOrderEnabled() = activeOrderEnabled

    fun setActiveOrderEnabled(enabled: Boolean) {
        activeOrderEnabled = enabled
    }

    /**
     * Plays a preview at the chosen level and flips the icon: progress 0 shows muted, any positive
     * value unmuted. If scope is null, nothing runs.
     */
    fun onVolumeChanged(progress: Int) {
        scope?.launch {
            playSoundFromSettingsUseCase.playWithVolume(notificationSound, progress.centsToUnits())
            if (progress > 0) {
                view.showUnmutedIcon()
            } else {
                view.showMutedIcon()
            }
        }
    }

    fun onSoundPreviewToggled(isChecked: Boolean) {
        if (isChecked) {
            view.openSoundSettings()
        }
    }

    /**
     * The saved volume goes through the same centsToUnits conversion as the preview, so a slider
     * value saves at the level it previewed at. The router closes only after the save steps above
     * it have run inside the same coroutine.
     */
    fun onSaveChanges(progress: Int, withVibration: Boolean) {
        scope?.launch {
            notificationSoundSection.saveSoundParams(
                notificationSound,
                progress.centsToUnits(),
                withVibration
            )
            if (notificationSound == SoundEffect.SOUND_NEW_ORDER) {
                // The active-order flag goes to setNotifyEnabled and the every-order flag to
                // setSoundForEveryOrder; for other sounds the flags keep their defaults and are
                // not written.
                localDataProvider.setNotifyEnabled(isActiveOrderEnabled())
                localDataProvider.setSoundForEveryOrder(isNewOrderEnabled())
            }
            router.close()
        }
    }

    override fun onTakeView(view: CourierSoundsView) {
        super.onTakeView(view)
        scope?.launch {
            // Params are loaded for whichever sound was attached before the view.
            val params = notificationSoundSection.getSoundParams(notificationSound)
            renderState(params)
        }
    }

    // The new-order sound also shows both order switches, whose states are loaded first.
    private fun CourierSoundsView.handleNewOrderSound(params: SoundParams) {
        scope?.launch {
            setNewOrderEnabled(localDataProvider.isSoundForEachEtherOrderEnabled())
            // Comparing with true turns the switch off for anything but true.
            setActiveOrderEnabled(localDataProvider.isTrackingAllowed() == true)
            showActiveOrderSwitch(isActiveOrderEnabled())
            showNewOrderSwitch(isNewOrderEnabled())
            showVolumeSection(StringResources.newOrderSound, params.volume.percentToInt(), params.withVibration)
        }
    }

     /**
      * Playback is stopped before the view is released, so a preview does not keep playing after
      * the sheet goes away.
      */
     override fun onDropView(view: CourierSoundsView) {
        stopSoundsUseCase.stop()
        super.onDropView(view)
    }

    /**
     * Picks the title for the attached sound; the new-order sound hands off to
     * handleNewOrderSound, and any sound not listed here renders nothing.
     */
    private fun renderState(params: SoundParams) =
        when (notificationSound) {
            SoundEffect.SOUND_RECONNECT -> view.showVolumeSection(
                StringResources.reconnectSound,
                params.volume.percentToInt(),
                params.withVibration
            )
            SoundEffect.SOUND_MANDATORY_ORDER -> view.showVolumeSection(
                StringResources.mandatoryOrderSound,
                params.volume.percentToInt(),
                params.withVibration
            )
            SoundEffect.SOUND_ORDER_TAKEN -> view.showVolumeSection(
                StringResources.orderTakenSound,
                params.volume.percentToInt(),
                params.withVibration
            )
            SoundEffect.SOUND_ORDER_CANCELED -> view.showVolumeSection(
                StringResources.orderCanceledSound,
                params.volume.percentToInt(),
                params.withVibration
            )
            SoundEffect.SOUND_NEW_ORDER -> view.handleNewOrderSound(params)
            SoundEffect.SOUND_NEW_MESSAGE -> view.showVolumeSection(
                StringResources.newMessageSound,
                params.volume.percentToInt(),
                params.withVibration
            )
            else -> {}
        }
}
