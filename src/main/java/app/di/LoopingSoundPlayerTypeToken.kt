/*
 * Subclasses o_2 with LoopingSoundPlayer, keeping that type argument past erasure.
 */
package app.di

import app.sound.LoopingSoundPlayer
import gh.o_2

class LoopingSoundPlayerTypeToken : o_2<LoopingSoundPlayer>()
