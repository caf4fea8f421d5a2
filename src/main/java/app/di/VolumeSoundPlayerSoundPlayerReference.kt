/*
 * Fixes SoundPlayer as the type argument of a concrete o_2 subclass.
 */
package app.di

import app.platform.SoundPlayer
import gh.o_2

class VolumeSoundPlayerSoundPlayerReference : o_2<SoundPlayer>()
