/*
 * SettingsStore token, matching the type argument of TypeTokenNo0.
 */
package app.di

import app.settings.SettingsStore
import types.TypeReference

class TypeTokenNv0 : TypeReference<SettingsStore>()
