/*
 * Type token for SettingsStore, the first container lookup in StatisticsFactory.
 */
package app.courier.di

import app.settings.SettingsStore
import types.TypeReference

class DependencyTokenRA: TypeReference<SettingsStore>()
