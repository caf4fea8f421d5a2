/*
 * Abstract onboarding view model that fixes its state, event and action types and starts from a
 * default ScreenState.
 */
package app.onboarding2

import app.mvi.MviViewModel

abstract class OnboardingViewModel :
    MviViewModel<ScreenState, OnboardingUiEvent, OnboardingAction>(initialScreenState = ScreenState())
