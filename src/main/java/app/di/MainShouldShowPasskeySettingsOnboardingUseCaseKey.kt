/*
 * Subclasses o_2, fixing its type argument to ShouldShowPasskeySettingsOnboardingUseCase.
 */
package app.di

import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import gh.o_2

class MainShouldShowPasskeySettingsOnboardingUseCaseKey : o_2<ShouldShowPasskeySettingsOnboardingUseCase>()
