/*
 * Empty o_2 subclass bound to ShouldShowPasskeySettingsOnboardingUseCase.
 */
package app.di

import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import gh.o_2

class ShouldShowPasskeySettingsToken : o_2<ShouldShowPasskeySettingsOnboardingUseCase>()
