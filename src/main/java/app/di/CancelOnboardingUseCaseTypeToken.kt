/*
 * Declares an o_2 subclass bound to onboarding.CancelOnboardingUseCase.
 */
package app.di

import gh.o_2
import onboarding.CancelOnboardingUseCase

class CancelOnboardingUseCaseTypeToken : o_2<CancelOnboardingUseCase>()
