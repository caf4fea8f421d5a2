/*
 * Subclasses o_2, fixing its type argument to SkipOnboardingUseCase.
 */
package app.di

import onboarding.SkipOnboardingUseCase
import gh.o_2

class MainSkipOnboardingUseCaseKey : o_2<SkipOnboardingUseCase>()
