package app.onboarding2

import app.mvi.MviAction

/**
 * Sealed, so every action is listed here and exhaustive when checks need no else.
 */
sealed interface OnboardingAction : MviAction {

    data object Close : OnboardingAction

    data object NavigateToOrderFinished : OnboardingAction

    data object NavigateToMainScreen : OnboardingAction
}
