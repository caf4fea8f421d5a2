/*
 * Subclasses o_2 with SettingsStore, as ModuleFactoryM also does.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class ModuleFactoryO : o_2<SettingsStore>()
