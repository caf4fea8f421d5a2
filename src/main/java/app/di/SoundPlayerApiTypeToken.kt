/*
 * Captures DriverApi.SoundPlayerApi; SoundAlertControllerProvider keys the sound player API lookup
 * with it.
 */
package app.di

import app.driver2.DriverApi
import typetokens.TypeCapture

internal class SoundPlayerApiTypeToken : TypeCapture<DriverApi.SoundPlayerApi>()
