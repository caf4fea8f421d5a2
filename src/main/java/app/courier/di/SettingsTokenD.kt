/*
 * Fixes SettingsLocaleProvider, passed fourth to the settings view model.
 */
package app.courier.di

import app.usecase2.SettingsLocaleProvider
import gh.TypeReference

class SettingsTokenD : TypeReference<SettingsLocaleProvider>()
