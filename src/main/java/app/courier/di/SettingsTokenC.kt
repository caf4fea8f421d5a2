/*
 * Fixes OpenSettingsUseCase, passed third to the settings view model.
 */
package app.courier.di

import gh.TypeReference
import settings.OpenSettingsUseCase

class SettingsTokenC : TypeReference<OpenSettingsUseCase>()
