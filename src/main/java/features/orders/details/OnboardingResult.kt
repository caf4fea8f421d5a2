/*
 * Marks two onboarding outcomes: skip-demo confirmation and onboarding success.
 */
package features.orders.details

internal sealed interface OnboardingResult {

    data object SkipDemoConfirmation : OnboardingResult

    data object OnboardingSuccess : OnboardingResult
}
