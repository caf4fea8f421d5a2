/*
 * Internal type token, visible only in this module, capturing
 * ObserveCurrentMainScreenOnboardingUseCase.
 */
package app.di

import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import typetoken.TypeReference

internal class TypeTokenV9 : TypeReference<ObserveCurrentMainScreenOnboardingUseCase>()
