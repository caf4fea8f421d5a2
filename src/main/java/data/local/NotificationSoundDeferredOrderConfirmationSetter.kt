/*
 * Builds updated VibrationSettings for the deferred order confirmation sound from a SoundParams,
 * copying the current settings and replacing three fields.
 */
package data.local

import app.platform.SoundParams
import app.ixvalor.VibrationSettings
import kotlin.coroutines.Continuation

class NotificationSoundDeferredOrderConfirmationSetter(private val params: SoundParams) :
    Function2<VibrationSettings, Continuation<VibrationSettings>, Any?> {

    override fun invoke(
        vibrationSettings: VibrationSettings,
        continuation: Continuation<VibrationSettings>
    ): Any? {
        // toBuilder carries over every other field of the input unchanged; a new message is
        // returned and the input stays as it was.
        return vibrationSettings.toBuilder()
            .setId(params.soundId)
            .setVolume(params.volume)
            .setIsWithVibration(params.withVibration)
            .build()
    }
}
