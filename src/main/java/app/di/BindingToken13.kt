/*
 * Module-internal, memberless subclass of o_2 typed on ObserveCurrentMainScreenOnboardingUseCase.
 */
package app.di

import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import gh.o_2

internal class BindingToken13 : o_2<ObserveCurrentMainScreenOnboardingUseCase>()
