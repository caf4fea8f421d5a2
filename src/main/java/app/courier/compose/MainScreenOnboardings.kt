/*
 * Turns the main screen's onboarding state into the display model for the onboarding container, or
 * null when nothing should be shown. The current step supplies the title, description and
 * animation, and hasNext and hasPrevious decide which buttons appear and what they say.
 */
package app.courier.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics.impl.StringResources
import app.main.state.MainOnboardingState
import app.main.state.hasNext
import app.main.state.hasPrevious
import app.onboarding.OnboardingContainerState

@Composable
fun rememberMainScreenOnboardingContainerState(
    onboardingState: MainOnboardingState,
    showOnboarding: Boolean,
): OnboardingContainerState? {
    // The result is cached per pair of current step and showOnboarding flag. Any other change to
    // onboardingState that leaves current unchanged reuses the cached container state.
    return remember(onboardingState.current, showOnboarding) {
        // Returns null when onboarding is switched off or there is no current step, so callers
        // show no container.
        if (!showOnboarding || onboardingState.current == null) return@remember null
        val current = onboardingState.current
        OnboardingContainerState(
            titleResId = current.titleResId,
            descriptionConfig = OnboardingContainerState.DescriptionConfig(
                descriptionResId = current.descriptionResId,
            ),
            nextButtonConfig = OnboardingContainerState.NextButtonConfig(
                textResId = if (onboardingState.hasNext) StringResources.next else StringResources.done,
            ),
            backButtonConfig = OnboardingContainerState.BackButtonConfig(
                textResId = StringResources.back,
            ).takeIf { onboardingState.hasPrevious },
            animationState = current.animationState,
        )
    }
}
