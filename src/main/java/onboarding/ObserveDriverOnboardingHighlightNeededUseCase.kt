/*
 * Maps each list the onboarding stream emits to whether any entry of the given type is
 * highlighted, so collectors receive a Boolean for every emission.
 */
package onboarding

import app.domain.OnboardingType
import app.driver2.DriverApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveDriverOnboardingHighlightNeededUseCase(private val onboardingSection: DriverApi.OnboardingApi2) {
    fun execute(type: OnboardingType): Flow<Boolean> {
        return onboardingSection.observeOnboardings().map { slides -> slides.any { it.type == type && it.isHighlighted } }
    }
}
