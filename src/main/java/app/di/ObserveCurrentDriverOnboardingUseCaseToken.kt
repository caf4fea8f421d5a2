/*
 * Type argument is ObserveCurrentDriverOnboardingUseCase; the class body is empty.
 */
package app.di

import app.onboarding3.ObserveCurrentDriverOnboardingUseCase
import gh.o_2

public class ObserveCurrentDriverOnboardingUseCaseToken :
  o_2<ObserveCurrentDriverOnboardingUseCase>()
