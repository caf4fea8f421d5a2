/*
 * Subclasses o_2 with ShouldShowPostPaymentActiveOrderOnboardingUseCase, fixing the type in the
 * superclass.
 */
package app.di

import gh.o_2
import onboarding.ShouldShowPostPaymentActiveOrderOnboardingUseCase

class ShouldShowPostPaymentActiveOrderOnboardingUseCaseTypeToken : o_2<ShouldShowPostPaymentActiveOrderOnboardingUseCase>()
