/*
 * o_2<SettingsStore> subclass that differs from SettingsStoreToken2 only by name.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class SettingsStoreToken3 : o_2<SettingsStore>()
