/*
 * Extends o_2 with the fully qualified ShouldShowPasskeySettingsOnboardingUseCase.
 */
package app.di

import gh.o_2

class PasskeySettingsUseCaseType : o_2<app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase>()
