/*
 * Empty o_2 subclass with SoundPlayer as its type argument and no members.
 */
package app.di

import app.platform.SoundPlayer
import gh.o_2

class SoundPlayerToken : o_2<SoundPlayer>()
