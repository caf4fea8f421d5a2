/*
 * Empty o_2 subclass over CancelOnboardingUseCase, distinct from CancelOnboardingTypeKey.
 */
package app.di

import onboarding.CancelOnboardingUseCase
import gh.o_2

class CancelOnboardingTypeToken : o_2<CancelOnboardingUseCase>()
