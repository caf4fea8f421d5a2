/*
 * Keeps SettingsStore as the type argument; ServiceProvider07 keys its settings lookup with it.
 */
package app.di

import app.settings.SettingsStore
import types.TypeReference

class ServiceTypeToken57 : TypeReference<SettingsStore>()
