/*
 * Internal subclass of o_2 fixed to ObserveCurrentMainScreenOnboardingUseCase, module-visible
 * only.
 */
package app.di

import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import gh.o_2

internal class MainObserveCurrentMainScreenOnboardingUseCaseKey : o_2<ObserveCurrentMainScreenOnboardingUseCase>()
