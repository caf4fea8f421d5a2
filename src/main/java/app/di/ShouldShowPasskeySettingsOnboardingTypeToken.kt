/*
 * Type token capturing ShouldShowPasskeySettingsOnboardingUseCase as its TypeReference argument.
 */
package app.di

import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import gh.TypeReference

class ShouldShowPasskeySettingsOnboardingTypeToken : TypeReference<ShouldShowPasskeySettingsOnboardingUseCase>()
