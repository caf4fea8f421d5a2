/*
 * Empty o_2 subclass with ObserveCurrentDriverOnboardingUseCase as its type argument and no
 * members.
 */
package app.di

import app.onboarding3.ObserveCurrentDriverOnboardingUseCase
import gh.o_2

class ObserveCurrentDriverOnboardingUseCaseToken : o_2<ObserveCurrentDriverOnboardingUseCase>()
