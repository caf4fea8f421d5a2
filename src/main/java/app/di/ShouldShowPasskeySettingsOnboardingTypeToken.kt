package app.di

import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import org.kodein.type.TypeReference

/**
 * Captures ShouldShowPasskeySettingsOnboardingUseCase for container lookups.
 */
class ShouldShowPasskeySettingsOnboardingTypeToken : TypeReference<ShouldShowPasskeySettingsOnboardingUseCase>()
