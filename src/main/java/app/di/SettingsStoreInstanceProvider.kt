/*
 * Subclasses TypeReference with SettingsStore, the same argument as SettingsStoreProvider.
 */
package app.di

import app.settings.SettingsStore
import gh.TypeReference

class SettingsStoreInstanceProvider : TypeReference<SettingsStore>()
