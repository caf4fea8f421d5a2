/*
 * Fixes o_2's type argument to ObserveCurrentDriverOnboardingUseCase; no body.
 */
package app.di

import app.onboarding3.ObserveCurrentDriverOnboardingUseCase
import gh.o_2

class DriverOnboardingTypeToken : o_2<ObserveCurrentDriverOnboardingUseCase>()
