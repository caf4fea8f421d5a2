/*
 * Fixes ObserveCurrentDriverOnboardingUseCase as this TypeReference subclass's type argument.
 */
package app.di

import app.onboarding3.ObserveCurrentDriverOnboardingUseCase
import typetoken.TypeReference

class ObserveOnboardingTypeToken : TypeReference<ObserveCurrentDriverOnboardingUseCase>()
