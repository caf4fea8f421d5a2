/*
 * Captures SettingsStore, so it selects the same binding as DriverRepositoryTypeToken7 and
 * BalanceTypeToken.
 */
package app.di

import app.settings.SettingsStore
import gh.TypeReference

class DriverRepositoryTypeToken8 : TypeReference<SettingsStore>()
