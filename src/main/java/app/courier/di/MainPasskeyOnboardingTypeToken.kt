/*
 * An empty subclass of o_2, with GetPasskeySettingsOnboardingShownUseCase as its type argument.
 */
package app.courier.di

import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import gh.o_2

class MainPasskeyOnboardingTypeToken : o_2<GetPasskeySettingsOnboardingShownUseCase>()
