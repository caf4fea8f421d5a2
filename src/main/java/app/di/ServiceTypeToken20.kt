/*
 * Captures SoundPlayer as the superclass type argument; ServiceProvider12 keys its lookup with
 * this token.
 */
package app.di

import app.platform.SoundPlayer
import types.TypeReference

class ServiceTypeToken20 : TypeReference<SoundPlayer>()
