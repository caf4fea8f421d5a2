package app.di

import org.kodein.type.TypeReference
import app.settings.SettingsStore

/**
 * Captures SettingsStore as a runtime type for binding and lookup.
 */
class ManagerToken : TypeReference<SettingsStore>()
