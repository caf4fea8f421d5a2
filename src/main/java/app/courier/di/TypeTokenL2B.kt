/*
 * Records SettingsStore for the localDataProvider lookup in BindingL2, read via superType.
 */
package app.courier.di

import app.settings.SettingsStore
import gh.TypeReference

class TypeTokenL2B : TypeReference<SettingsStore>()
