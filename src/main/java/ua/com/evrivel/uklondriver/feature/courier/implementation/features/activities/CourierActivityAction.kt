/*
 * Actions from the courier activities screen for the view model's onEvent: back, refresh, info,
 * and the two onboarding answers.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities

import app.mvi.MviEvent

sealed interface CourierActivityAction : MviEvent {
    data object BackClicked : CourierActivityAction

    data object Refresh : CourierActivityAction

    data object InfoClicked : CourierActivityAction

    data object OnboardingOkClicked : CourierActivityAction

    data object OnboardingCancelClicked : CourierActivityAction
}
