/*
 * Sealed set of user inputs sent as MVI events: close, back, next, the status-button swipe, and
 * both skip-demo dialog choices.
 */
package app.onboarding2

import app.mvi.MviEvent

sealed interface OnboardingUiEvent : MviEvent {

    data object OnboardingCloseClick : OnboardingUiEvent

    data object OnboardingBackClick : OnboardingUiEvent

    data object OnboardingNextClick : OnboardingUiEvent

    data object StatusButtonSwipe : OnboardingUiEvent

    data object SkipDemoDialogStayClick : OnboardingUiEvent

    data object SkipDemoDialogSkipClick : OnboardingUiEvent
}
