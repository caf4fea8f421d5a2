/*
 * Captures SoundPlayer as the generic argument of TypeReference.
 */
package app.di

import types.TypeReference
import app.platform.SoundPlayer

class TypeTokenNu0 : TypeReference<SoundPlayer>()
