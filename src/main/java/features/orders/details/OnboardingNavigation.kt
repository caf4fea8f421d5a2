/*
 * Lists the navigation events onboarding emits: close, main screen, or demo active order.
 */
package features.orders.details

import app.mvi.MviEvent

internal sealed interface OnboardingNavigation : MviEvent {

    data object Close : OnboardingNavigation

    data object NavigateToMainScreen : OnboardingNavigation

    data object NavigateToDemoActiveOrder : OnboardingNavigation
}
