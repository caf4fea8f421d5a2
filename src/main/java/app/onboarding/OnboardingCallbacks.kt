/*
 * Groups the onboarding event handlers, each defaulting to a no-op lambda.
 */
package app.onboarding

data class OnboardingCallbacks(
    val onboardingShown: () -> Unit = {},
    val onNextButtonClicked: () -> Unit = {},
    val onBackButtonClicked: () -> Unit = {},
    val onCloseClicked: () -> Unit = {},
)
