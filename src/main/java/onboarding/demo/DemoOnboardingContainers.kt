package onboarding.demo

import androidx.compose.runtime.Composable

/**
 * The onboarding container as the order details screen calls it: the onboarding and its balloon
 * are shown on the part that is highlighted for the current step.
 */
@Composable
fun demoOnboardingContainer(
    isHighlighted: Boolean,
    currentDestination: NavigationDestination?,
    expandTop: Boolean = true,
    onNavigationEvent: (NavigationAction) -> Unit,
    content: @Composable () -> Unit,
) = DemoOnboardingContainer(
    isLocalOnboardingActivated = isHighlighted,
    navigationDestination = currentDestination,
    onboardingBalloonTopPosition = expandTop,
    onboardingActionCallback = onNavigationEvent,
    isBalloonVisible = isHighlighted,
    onboardingContent = content,
)
