/*
 * Final subclass of o_2 whose type argument is SoundStopper.
 */
package app.di

import app.sound.SoundStopper
import gh.o_2

public class BindingToken23 : o_2<SoundStopper>()
