/*
 * FastLoginPresenterFactory keys its SoundStopper lookup on this token's type.
 */
package app.di

import app.sound.SoundStopper
import gh.TypeReference

class FastLoginSoundStopperToken : TypeReference<SoundStopper>()
