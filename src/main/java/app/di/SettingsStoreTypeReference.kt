/*
 * Captures SettingsStore, the same type argument that SettingsStoreTypeToken also captures.
 */
package app.di

import app.settings.SettingsStore
import types.TypeReference

class SettingsStoreTypeReference  : TypeReference<SettingsStore>()
