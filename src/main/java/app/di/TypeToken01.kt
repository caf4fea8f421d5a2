/*
 * Subclasses o_2 with SettingsStore, as TypeToken05 and TypeToken08 also do.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class TypeToken01 : o_2<SettingsStore>()
