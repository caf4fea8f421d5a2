/*
 * Fixes SettingsStore as its o_2 type argument, the same argument ProviderTokenAo0 uses.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class ProviderTokenAc0 : o_2<SettingsStore>()
