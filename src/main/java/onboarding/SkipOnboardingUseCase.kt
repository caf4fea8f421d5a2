/*
 * Marks the given onboarding type as SKIPPED through the onboarding API and returns nothing.
 */
package onboarding

import app.domain.OnboardingStatus
import app.domain.OnboardingType
import app.driver2.DriverApi

class SkipOnboardingUseCase(private val onboardingSection: DriverApi.OnboardingApi2) {

    fun execute(onboardingType: OnboardingType) {
        onboardingSection.setOnboardingStatus(onboardingType, OnboardingStatus.SKIPPED)
    }
}
