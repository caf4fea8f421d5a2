/*
 * Empty o_2 subclass carrying the GetDriverOnboardingHighlightNeededUseCase type argument.
 */
package app.di

import gh.o_2
import onboarding.GetDriverOnboardingHighlightNeededUseCase

class PromotionType : o_2<GetDriverOnboardingHighlightNeededUseCase>()
