/*
 * Type token recording SoundStopper as the fixed generic argument.
 */
package app.di

import app.sound.SoundStopper
import types.TypeReference

class TypeTokenO9 : TypeReference<SoundStopper>()
