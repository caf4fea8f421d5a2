/*
 * Plays a sound at a caller-chosen volume through the injected player, passing no priority.
 */
package app.sound

import app.platform.SoundEffect
import app.platform.SoundPlayer

class VolumeSoundPlayer(private val soundManager: SoundPlayer) {

    suspend fun playWithVolume(sound: SoundEffect, volume: Float) {
        // Always plays once without looping.
        soundManager.playSound(sound, loop = false, volume = volume)
    }
}
