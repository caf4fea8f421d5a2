/*
 * Subclasses o_2 with SettingsStore, matching TypeToken01 and TypeToken05 exactly.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class TypeToken08 : o_2<SettingsStore>()
