/*
 * TypeReference subclass for SettingsStore, the same type that PasskeySettingsStoreTypeToken
 * names.
 */
package app.di

import app.settings.SettingsStore
import types.TypeReference

class SettingsStoreTypeToken : TypeReference<SettingsStore>()
