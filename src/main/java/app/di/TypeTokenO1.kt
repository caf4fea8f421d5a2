/*
 * Internal type token, visible only within its module, for
 * ObserveCurrentMainScreenOnboardingUseCase.
 */
package app.di

import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import types.TypeReference

internal class TypeTokenO1 : TypeReference<ObserveCurrentMainScreenOnboardingUseCase>()
