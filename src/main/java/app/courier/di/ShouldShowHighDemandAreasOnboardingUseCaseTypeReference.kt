/*
 * A named TypeReference subclass keeps ShouldShowHighDemandAreasOnboardingUseCase recoverable at
 * runtime despite erasure.
 */
package app.courier.di

import app.onboarding4.ShouldShowHighDemandAreasOnboardingUseCase
import typetoken.TypeReference

class ShouldShowHighDemandAreasOnboardingUseCaseTypeReference : TypeReference<ShouldShowHighDemandAreasOnboardingUseCase>()
