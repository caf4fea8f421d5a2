package data.local

import app.platform.SoundParams
import app.ixvalor.VibrationSettings

internal class SetNotificationSoundReconnectEdit(private val value: SoundParams) {

    /**
     * Builds a new message from settings; only sound, volume and vibration are replaced.
     */
    operator fun invoke(settings: VibrationSettings): VibrationSettings =
        settings.toBuilder()
            .setSound(value.soundId)
            .setVolume(value.volume)
            .setVibration(value.withVibration)
            .build()
}
