/*
 * These are the effects that FirstLoginActivity's collector maps to closing or navigating. Because
 * the interface is sealed, adding a subtype means extending that when.
 */
package ua.com.evrivel.uklondriver.features.login.first

import app.mvi.MviEvent

sealed interface FirstLoginEffect : MviEvent {
    data object Close : FirstLoginEffect
    data object NavigateToFastLoginActivity : FirstLoginEffect
    data object NavigateToLoginActivity : FirstLoginEffect
    data class NavigateToPlayStoreRiderApp(val packageName: String) : FirstLoginEffect
    data class NavigateToRegistrationActivity(val partnerEvrivelUrl: String) : FirstLoginEffect
}
