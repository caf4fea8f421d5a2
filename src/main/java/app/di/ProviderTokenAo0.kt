/*
 * Fixes SettingsStore as its o_2 type argument, which ExtraWeightCheck's factory uses as a key.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class ProviderTokenAo0 : o_2<SettingsStore>()
