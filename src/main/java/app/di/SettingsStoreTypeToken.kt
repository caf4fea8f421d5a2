/*
 * Captures SettingsStore as a runtime type argument for container type keys.
 */
package app.di

import app.settings.SettingsStore
import typetokens.TypeCapture

internal class SettingsStoreTypeToken : TypeCapture<SettingsStore>()
