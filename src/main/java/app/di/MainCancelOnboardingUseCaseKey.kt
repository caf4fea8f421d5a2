/*
 * Subclasses o_2, fixing its type argument to CancelOnboardingUseCase.
 */
package app.di

import onboarding.CancelOnboardingUseCase
import gh.o_2

class MainCancelOnboardingUseCaseKey : o_2<CancelOnboardingUseCase>()
