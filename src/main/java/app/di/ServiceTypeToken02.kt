/*
 * Captures SettingsStore as the generic superclass argument; ServiceTypeToken55 does likewise.
 */
package app.di

import app.settings.SettingsStore
import types.TypeReference

class ServiceTypeToken02 : TypeReference<SettingsStore>()
