/*
 * Subclasses o_2 over LoopingSoundPlayer and adds no members.
 */
package app.di

import app.sound.LoopingSoundPlayer
import gh.o_2

class OrderAcceptedSoundPlayerToken : o_2<LoopingSoundPlayer>()
