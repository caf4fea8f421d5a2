/*
 * Captures CompleteOnboardingUseCase as a superclass type argument for keyed lookups.
 */
package app.di

import app.di.types.TypeReference
import onboarding.CompleteOnboardingUseCase

class LocationTypeToken3 : TypeReference<CompleteOnboardingUseCase>()
