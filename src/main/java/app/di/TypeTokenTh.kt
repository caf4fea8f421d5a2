/*
 * Fixes SettingsStore as the type argument of a concrete o_2 subclass.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class TypeTokenTh : o_2<SettingsStore>()
