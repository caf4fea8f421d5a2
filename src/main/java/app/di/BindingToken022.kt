/*
 * Subclassing TypeReference records GetDriverOnboardingHighlightNeededUseCase in this class's
 * generic superclass signature.
 */
package app.di

import onboarding.GetDriverOnboardingHighlightNeededUseCase
import gh.TypeReference

class BindingToken022 : TypeReference<GetDriverOnboardingHighlightNeededUseCase>()
