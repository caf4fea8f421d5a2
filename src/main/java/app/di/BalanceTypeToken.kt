/*
 * Type key capturing SettingsStore, the same type DriverRepositoryTypeToken7 captures.
 */
package app.di

import app.settings.SettingsStore
import gh.TypeReference

class BalanceTypeToken : TypeReference<SettingsStore>()
