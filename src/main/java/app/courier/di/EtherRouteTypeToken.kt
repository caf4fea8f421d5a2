/*
 * Pins LoopingSoundPlayer as a generic superclass argument for EtherFeatureFactory's lookup.
 */
package app.courier.di

import app.sound.LoopingSoundPlayer
import types.TypeReference

class EtherRouteTypeToken : TypeReference<LoopingSoundPlayer>()
