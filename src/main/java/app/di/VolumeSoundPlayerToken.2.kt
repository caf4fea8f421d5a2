/*
 * Empty o_2 subclass with VolumeSoundPlayer as its type argument and no members.
 */
package app.di

import app.sound.VolumeSoundPlayer
import gh.o_2

class VolumeSoundPlayerToken : o_2<VolumeSoundPlayer>()
