/*
 * Lists the user actions the screen sends to its view model: back, the delete-account request and
 * a link tap.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountinfo

import app.mvi.MviEvent

interface DeleteAccountInfoContract {
    sealed interface Event : MviEvent {
        data object BackClicked : Event
        data object OnDeleteAccountClicked : Event
        data class OnLinkClicked(val link: String) : Event
    }
}
