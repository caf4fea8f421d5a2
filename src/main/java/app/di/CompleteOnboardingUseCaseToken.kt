package app.di

import gh.o_2
import onboarding.CompleteOnboardingUseCase

// Token for resolving: onboarding.CompleteOnboardingUseCase
class CompleteOnboardingUseCaseToken : o_2<CompleteOnboardingUseCase>()
