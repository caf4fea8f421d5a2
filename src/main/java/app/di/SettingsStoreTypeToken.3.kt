/*
 * Captures SettingsStore, the same type argument as SettingsStoreTypeReference.
 */
package app.di

import app.settings.SettingsStore
import types.TypeReference

class SettingsStoreTypeToken  : TypeReference<SettingsStore>()
