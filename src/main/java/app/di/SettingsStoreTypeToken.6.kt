/*
 * Internal TypeReference subclass carrying SettingsStore as its generic argument.
 */
package app.di

import app.settings.SettingsStore
import gh.TypeReference

internal class SettingsStoreTypeToken : TypeReference<SettingsStore>()
