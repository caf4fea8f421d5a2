/*
 * Public token with the same SettingsStore argument as SettingsStoreTypeToken.
 */
package app.di

import app.settings.SettingsStore
import gh.TypeReference

class SettingsStoreTypeToken2 : TypeReference<SettingsStore>()
