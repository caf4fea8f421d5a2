/*
 * Fetches the driver's onboardings once and returns true if any entry of the given type is
 * highlighted.
 */
package onboarding

import app.domain.OnboardingType
import app.driver2.DriverApi

class GetDriverOnboardingHighlightNeededUseCase(private val onboardingSection: DriverApi.OnboardingApi2) {
    suspend fun execute(type: OnboardingType): Boolean {
        return onboardingSection.getDriverOnboardings().any { it.type == type && it.isHighlighted }
    }
}
