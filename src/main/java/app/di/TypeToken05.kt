/*
 * Subclasses o_2 with SettingsStore, the same argument as TypeToken01 and TypeToken08.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class TypeToken05 : o_2<SettingsStore>()
