/*
 * Same SettingsStore type argument as SettingsStoreTypeToken, but via an import.
 */
package app.di

import app.settings.SettingsStore
import typetoken.TypeReference

class SettingsStoreTypeToken2 : TypeReference<SettingsStore>()
