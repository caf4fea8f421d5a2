package app.main

import app.settings.SettingsStore
import gh.TypeReference

// Captures the generic type for dependency lookup.
class BusinessTypeToken : TypeReference<SettingsStore>()
