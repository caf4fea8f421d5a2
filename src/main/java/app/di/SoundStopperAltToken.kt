/*
 * Carries SoundStopper, as FastLoginSoundStopperToken does; only the class differs.
 */
package app.di

import app.sound.SoundStopper
import gh.TypeReference

class SoundStopperAltToken : TypeReference<SoundStopper>()
