/*
 * Extends o_2 with ObserveDriverOnboardingHighlightNeededUseCase as a concrete argument kept in
 * the signature.
 */
package app.di

import gh.o_2
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase

class LqCTypeToken : o_2<ObserveDriverOnboardingHighlightNeededUseCase>()
