/*
 * A named subclass keeps ObserveDriverOnboardingHighlightNeededUseCase as its superclass type
 * argument at runtime.
 */
package app.di

import gh.o_2
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase

class DriverOnboardingHighlightTypeToken : o_2<ObserveDriverOnboardingHighlightNeededUseCase>()
