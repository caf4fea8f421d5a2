/*
 * Subclasses o_2 with type argument ShouldShowPostPaymentActiveOrderOnboardingUseCase, adding
 * nothing.
 */
package app.di

import gh.o_2
import onboarding.ShouldShowPostPaymentActiveOrderOnboardingUseCase

public class ShouldShowPostPaymentActiveOrderOnboardingUseCaseToken :
  o_2<ShouldShowPostPaymentActiveOrderOnboardingUseCase>()
