/*
 * Fixes VolumeSoundPlayer as this TypeReference subclass's type argument.
 */
package app.di

import app.sound.VolumeSoundPlayer
import typetoken.TypeReference

class VolumeSoundPlayerTypeToken : TypeReference<VolumeSoundPlayer>()
