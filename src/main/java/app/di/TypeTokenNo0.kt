/*
 * Captures SettingsStore as its type argument, as TypeTokenNv0 also does.
 */
package app.di

import app.settings.SettingsStore
import types.TypeReference

class TypeTokenNo0 : TypeReference<SettingsStore>()
