/*
 * Base view model tying onboarding state, actions and navigation together, starting from a default
 * ScreenState.
 */
package features.orders.details

import app.mvi.MviViewModel

internal abstract class OnboardingViewModel :
    MviViewModel<ScreenState, OnboardingAction, OnboardingNavigation>(
        initialScreenState = ScreenState()
    )
