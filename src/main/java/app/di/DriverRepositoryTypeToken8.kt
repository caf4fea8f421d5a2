package app.di

import app.settings.SettingsStore
import org.kodein.type.TypeReference

/**
 * Another SettingsStore key, with the same token and binding as BalanceTypeToken.
 */
class DriverRepositoryTypeToken8 : TypeReference<SettingsStore>()
