/*
 * Same SettingsStore argument as SettingsStoreTypeToken; differs only in name.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class SettingsStoreTypeToken2 : o_2<SettingsStore>()
