/*
 * Subclasses TypeReference with VolumeSoundPlayer as type argument; no members.
 */
package app.di

import app.sound.VolumeSoundPlayer
import gh.TypeReference

class VolumeSoundPlayerToken : TypeReference<VolumeSoundPlayer>()
