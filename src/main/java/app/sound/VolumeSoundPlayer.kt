package app.sound

import app.platform.SoundEffect
import app.platform.SoundPlayer

class VolumeSoundPlayer(private val soundManager: SoundPlayer) {

    suspend fun playWithVolume(sound: SoundEffect, volume: Float) {
        // Always plays once without looping and asks to mute on audio focus loss.
        soundManager.playSound(sound, loop = false, volume = volume, muteOnLoseAudioFocus = true)
    }
}
