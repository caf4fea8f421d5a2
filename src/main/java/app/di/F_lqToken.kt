/*
 * o_2 subclass for SkipOnboardingUseCase; it adds no members.
 */
package app.di

import gh.o_2
import onboarding.SkipOnboardingUseCase

internal class SkipOnboardingUseCaseToken : o_2<SkipOnboardingUseCase>()
