/*
 * Token carrying GetDriverOnboardingHighlightNeededUseCase in its TypeReference superclass
 * argument.
 */
package di

import types.TypeReference
import onboarding.GetDriverOnboardingHighlightNeededUseCase

class GetDriverOnboardingHighlightNeededUseCaseToken : TypeReference<GetDriverOnboardingHighlightNeededUseCase>()
