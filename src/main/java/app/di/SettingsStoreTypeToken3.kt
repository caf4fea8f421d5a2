/*
 * Third public type token keyed to SettingsStore, with an identical type argument.
 */
package app.di

import app.settings.SettingsStore
import gh.TypeReference

class SettingsStoreTypeToken3 : TypeReference<SettingsStore>()
