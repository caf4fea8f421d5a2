/*
 * Builds a copy of the given VibrationSettings for the order-taken sound, replacing its id, volume
 * and vibration flag with the SoundParams values and keeping other fields.
 */
package data.local

import app.platform.SoundParams
import app.ixvalor.VibrationSettings

internal class SetNotificationSoundOrderTakenEdit(private val value: SoundParams) {

    operator fun invoke(settings: VibrationSettings): VibrationSettings =
        settings.toBuilder()
            .setId(value.soundId)
            .setVolume(value.volume)
            .setIsWithVibration(value.withVibration)
            .build()
}
