/*
 * Type argument is CompleteOnboardingUseCase; the class itself adds no members.
 */
package app.di

import gh.o_2
import onboarding.CompleteOnboardingUseCase

public class CompleteOnboardingUseCaseToken : o_2<CompleteOnboardingUseCase>()
