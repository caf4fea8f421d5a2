/*
 * Releases the injected sound player when stop is called.
 */
package app.sound

import app.platform.SoundPlayer

class SoundStopper(private val soundManager: SoundPlayer) {

    fun stop() {
        soundManager.release()
    }
}
