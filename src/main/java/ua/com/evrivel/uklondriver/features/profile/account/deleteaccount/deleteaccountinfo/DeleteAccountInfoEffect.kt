/*
 * Lists the one-off navigation commands the view model sends to the activity, each handled by a
 * branch there.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountinfo

import app.mvi.MviEvent

sealed interface DeleteAccountInfoEffect : MviEvent {
    data object Close : DeleteAccountInfoEffect
    /**
     * The region id may be null and is forwarded as is.
     */
    data class NavigateToDeleteAccount(val regionId: Int?) : DeleteAccountInfoEffect
    data class NavigateToWebActivity(val link: String) : DeleteAccountInfoEffect
}
