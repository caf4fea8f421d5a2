/*
 * Captures SoundPlayer, the same type the first sound player token captures.
 */
package app.di

import app.platform.SoundPlayer
import typetokens.TypeCapture

internal class SoundPlayerTypeToken2 : TypeCapture<SoundPlayer>()
