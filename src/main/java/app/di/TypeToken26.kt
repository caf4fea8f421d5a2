/*
 * Subclasses o_2 with GetPasskeySettingsOnboardingShownUseCase as its type argument; no body.
 */
package app.di

import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import gh.o_2

class TypeToken26 : o_2<GetPasskeySettingsOnboardingShownUseCase>()
