/*
 * Builds a LoopingSoundPlayer for each invocation. The SoundPlayer resolved from scope via
 * SoundPlayerTypeToken's a() result is passed as the soundManager argument.
 */
package app.di

import app.platform.SoundPlayer
import app.sound.LoopingSoundPlayer
import eh.j
import gh.d_2
import gh.r_2

class LoopingSoundPlayerProvider : (j) -> LoopingSoundPlayer {
    override fun invoke(scope: j): LoopingSoundPlayer {
        return LoopingSoundPlayer(
            soundManager = scope.c().d(
                d_2(
                    r_2.d(
                        SoundPlayerTypeToken().a()
                    ),
                    SoundPlayer::class.java
                ),
                null
            )
        )
    }
}
