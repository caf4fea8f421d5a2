/*
 * Empty o_2 subclass; DemoOrderFinishedFactory uses CancelOnboardingTypeToken for this type.
 */
package app.di

import onboarding.CancelOnboardingUseCase
import gh.o_2

class CancelOnboardingUseCaseTypeToken : o_2<CancelOnboardingUseCase>()
