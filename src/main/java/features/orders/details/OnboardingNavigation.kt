package features.orders.details

import mvi.MviEffect

/**
 * Used as the view model's effect type, separate from the ScreenState it holds.
 */
internal sealed interface OnboardingNavigation : MviEffect {

    data object Close : OnboardingNavigation

    data object NavigateToMainScreen : OnboardingNavigation

    data object NavigateToDemoActiveOrder : OnboardingNavigation
}
