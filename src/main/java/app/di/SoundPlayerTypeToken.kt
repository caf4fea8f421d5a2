/*
 * Captures SoundPlayer as a runtime type argument for a TypeKey.
 */
package app.di

import app.platform.SoundPlayer
import typetokens.TypeCapture

internal class SoundPlayerTypeToken : TypeCapture<SoundPlayer>()
