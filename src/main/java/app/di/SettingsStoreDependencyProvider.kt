/*
 * Captures SettingsStore, the same type argument used by two other classes in this package.
 */
package app.di

import app.settings.SettingsStore
import gh.TypeReference

class SettingsStoreDependencyProvider : TypeReference<SettingsStore>()
