/*
 * Builds a new VolumeSoundPlayer on every invoke, wrapping the app.platform.SoundPlayer that scope
 * resolves through VolumeSoundPlayerSoundPlayerReference.
 */
package app.di

import app.platform.SoundPlayer
import app.sound.VolumeSoundPlayer
import eh.j
import gh.d_2
import gh.r_2

class VolumeSoundPlayerFactory : Function1<j, VolumeSoundPlayer> {

    override fun invoke(scope: j): VolumeSoundPlayer {
        return VolumeSoundPlayer(
            scope.c().d(d_2(r_2.d(VolumeSoundPlayerSoundPlayerReference().a()), SoundPlayer::class.java), null)
        )
    }
}
