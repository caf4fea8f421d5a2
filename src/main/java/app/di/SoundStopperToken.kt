/*
 * Empty o_2 subclass typed to SoundStopper; CoreProviderFactory keys its SoundStopper read with
 * SoundStopperKey.
 */
package app.di

import app.sound.SoundStopper
import gh.o_2

class SoundStopperToken : o_2<SoundStopper>()
