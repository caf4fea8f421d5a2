/*
 * Holds one onboarding entry's type, status, position index, unlock requirement and highlight
 * flag.
 */
package app.driver.onboarding

import app.domain.OnboardingStatus
import app.domain.OnboardingType

data class DriverOnboarding(
    val type: OnboardingType,
    val status: OnboardingStatus,
    val index: Int,
    val requirements: OnboardingRequirement,
    val isHighlighted: Boolean,
)
