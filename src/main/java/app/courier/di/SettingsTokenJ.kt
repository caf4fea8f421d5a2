/*
 * Fixes GetPasskeySettingsOnboardingShownUseCase, passed tenth to the settings view model.
 */
package app.courier.di

import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import gh.TypeReference

class SettingsTokenJ : TypeReference<GetPasskeySettingsOnboardingShownUseCase>()
