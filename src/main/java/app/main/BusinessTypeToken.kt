package app.main

import app.settings.SettingsStore
import org.kodein.type.TypeReference

// Captures the generic type for dependency lookup.
class BusinessTypeToken : TypeReference<SettingsStore>()
