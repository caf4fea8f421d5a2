package app.di

import app.settings.SettingsStore
import org.kodein.type.TypeReference

/**
 * Type token so SettingsStore can be bound and retrieved by type.
 */
class BindingToken402 : TypeReference<SettingsStore>()
