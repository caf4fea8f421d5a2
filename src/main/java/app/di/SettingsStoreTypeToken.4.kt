/*
 * o_2 subclass with app.settings.SettingsStore fixed as argument.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class SettingsStoreTypeToken : o_2<SettingsStore>()
