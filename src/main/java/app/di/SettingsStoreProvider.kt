/*
 * Captures SettingsStore through an empty subclass of TypeReference.
 */
package app.di

import app.settings.SettingsStore
import gh.TypeReference

class SettingsStoreProvider : TypeReference<SettingsStore>()
