/*
 * Records ShouldShowPasskeySettingsOnboardingUseCase in the superclass signature, which survives
 * erasure.
 */
package app.di

import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import types.TypeReference

class ServiceTypeToken32 : TypeReference<ShouldShowPasskeySettingsOnboardingUseCase>()
