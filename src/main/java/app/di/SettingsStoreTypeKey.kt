/*
 * Declares an empty o_2 subclass whose type argument is SettingsStore.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class SettingsStoreTypeKey : o_2<SettingsStore>()
