/*
 * Pins SoundStopper as a generic superclass argument for EtherFeatureFactory's lookup.
 */
package app.courier.di

import app.sound.SoundStopper
import types.TypeReference

class EtherMapTypeToken : TypeReference<SoundStopper>()
