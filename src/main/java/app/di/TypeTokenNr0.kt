/*
 * Captures GetPasskeySettingsOnboardingShownUseCase; ProviderO4 keys its first lookup with it.
 */
package app.di

import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import types.TypeReference

class TypeTokenNr0 : TypeReference<GetPasskeySettingsOnboardingShownUseCase>()
