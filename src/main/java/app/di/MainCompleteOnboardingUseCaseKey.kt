/*
 * Subclasses o_2 with CompleteOnboardingUseCase, the same argument LocationType3 uses.
 */
package app.di

import onboarding.CompleteOnboardingUseCase
import gh.o_2

class MainCompleteOnboardingUseCaseKey : o_2<CompleteOnboardingUseCase>()
