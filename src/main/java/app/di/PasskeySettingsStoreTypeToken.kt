/*
 * Names SettingsStore, the same type argument that SettingsStoreTypeToken also names.
 */
package app.di

import app.settings.SettingsStore
import types.TypeReference

class PasskeySettingsStoreTypeToken : TypeReference<SettingsStore>()
