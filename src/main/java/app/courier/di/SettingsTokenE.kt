/*
 * Fixes SetLocaleUseCase, passed fifth to the settings view model.
 */
package app.courier.di

import gh.TypeReference
import profile.SetLocaleUseCase

class SettingsTokenE : TypeReference<SetLocaleUseCase>()
