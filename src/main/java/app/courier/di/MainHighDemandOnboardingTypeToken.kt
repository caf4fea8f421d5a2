/*
 * An empty subclass of o_2, with ShouldShowHighDemandAreasOnboardingUseCase as its type argument.
 */
package app.courier.di

import app.onboarding4.ShouldShowHighDemandAreasOnboardingUseCase
import gh.o_2

class MainHighDemandOnboardingTypeToken : o_2<ShouldShowHighDemandAreasOnboardingUseCase>()
