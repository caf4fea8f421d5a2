/*
 * Empty subclass of o_2 with type argument CompleteOnboardingUseCase.
 */
package app.di

import onboarding.CompleteOnboardingUseCase
import gh.o_2

class CompleteOnboardingTypeToken : o_2<CompleteOnboardingUseCase>()
