/*
 * Fixes o_2's type argument to GetPasskeySettingsOnboardingShownUseCase, which is retained in the
 * superclass signature.
 */
package app.courier.di

import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import gh.o_2

class PaymentQuinvigesimalTypeToken : o_2<GetPasskeySettingsOnboardingShownUseCase>()
