/*
 * Fixes o_2's type argument to ShouldShowHighDemandAreasOnboardingUseCase, which is retained in
 * the superclass signature.
 */
package app.courier.di

import app.onboarding4.ShouldShowHighDemandAreasOnboardingUseCase
import gh.o_2

class PaymentTrivigesimalTypeToken : o_2<ShouldShowHighDemandAreasOnboardingUseCase>()
