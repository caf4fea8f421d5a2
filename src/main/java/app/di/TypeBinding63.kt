/*
 * Subclassing keeps GetPasskeySettingsOnboardingShownUseCase as TypeReference's type argument at
 * runtime.
 */
package app.di

import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import types.TypeReference

class TypeBinding63 : TypeReference<GetPasskeySettingsOnboardingShownUseCase>() {
}
