/*
 * Returns true if the driver's onboardings contain any DEMO entry, whatever its highlight state.
 */
package onboarding

import app.domain.OnboardingType
import app.driver2.DriverApi

class IsDemoModeEnabledUseCase(private val onboardingSection: DriverApi.OnboardingApi2) {

    suspend fun execute(): Boolean {
        return onboardingSection.getDriverOnboardings().any { it.type == OnboardingType.DEMO }
    }
}
