/*
 * Empty o_2 subclass carrying SoundStopper as its type argument.
 */
package app.di

import app.sound.SoundStopper
import gh.o_2

class SoundStopperKey : o_2<SoundStopper>()
