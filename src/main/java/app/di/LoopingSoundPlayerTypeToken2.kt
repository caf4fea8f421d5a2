/*
 * Duplicates LoopingSoundPlayerTypeToken's type argument under the name
 * LoopingSoundPlayerTypeToken2.
 */
package app.di

import app.sound.LoopingSoundPlayer
import gh.o_2

class LoopingSoundPlayerTypeToken2 : o_2<LoopingSoundPlayer>()
