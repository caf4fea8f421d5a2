/*
 * Type argument is CancelOnboardingUseCase; the class body is empty.
 */
package app.di

import gh.o_2
import onboarding.CancelOnboardingUseCase

public class CancelOnboardingUseCaseToken : o_2<CancelOnboardingUseCase>()
