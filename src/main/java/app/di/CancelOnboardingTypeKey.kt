/*
 * Empty subclass of o_2 with type argument CancelOnboardingUseCase.
 */
package app.di

import onboarding.CancelOnboardingUseCase
import gh.o_2

class CancelOnboardingTypeKey : o_2<CancelOnboardingUseCase>()
