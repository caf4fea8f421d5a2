/*
 * o_2<SettingsStore> subclass with an empty body, like SettingsStoreToken3.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class SettingsStoreToken2 : o_2<SettingsStore>()
