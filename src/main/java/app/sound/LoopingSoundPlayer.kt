/*
 * Plays a sound through the injected player, optionally looping, with priority defaulting to zero.
 */
package app.sound

import app.platform.SoundEffect
import app.platform.SoundPlayer

class LoopingSoundPlayer(private val soundManager: SoundPlayer) {

    suspend fun play(sound: SoundEffect, loop: Boolean = false, priority: Int = 0) {
        soundManager.playSound(sound, loop, priority = priority)
    }
}
