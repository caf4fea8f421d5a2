/*
 * Fixes SettingsStore, passed eighth; ChangeOrderTokenC fixes the same type.
 */
package app.courier.di

import app.settings.SettingsStore
import gh.TypeReference

class SettingsTokenH : TypeReference<SettingsStore>()
