/*
 * Enumerates the user actions the onboarding flow takes as MVI events: step forward and back,
 * accepting or declining an order, the skip-demo dialog's two choices, and the success, close and
 * offer type clicks.
 */
package features.orders.details

import app.mvi.MviEvent

internal sealed interface OnboardingAction : MviEvent {

    data object OnboardingNextClick : OnboardingAction

    data object OnboardingBackClick : OnboardingAction

    data object AcceptOrderClick : OnboardingAction

    data object DeclineOrderClick : OnboardingAction

    data object SkipDemoDialogStayClick : OnboardingAction

    data object SkipDemoDialogSkipClick : OnboardingAction

    data object OnboardingSuccessButtonClick : OnboardingAction

    data object OnboardingCloseClick : OnboardingAction

    data object OfferTypeClick : OnboardingAction
}
