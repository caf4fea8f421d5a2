/*
 * Sealed set of three one-off actions, each a singleton MVI event.
 */
package app.onboarding2

import app.mvi.MviEvent

sealed interface OnboardingAction : MviEvent {

    data object Close : OnboardingAction

    data object NavigateToOrderFinished : OnboardingAction

    data object NavigateToMainScreen : OnboardingAction
}
