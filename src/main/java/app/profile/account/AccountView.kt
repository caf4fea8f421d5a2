/*
 * Callbacks a presenter calls to drive the account screen, extending ProgressView. Most state
 * comes in show/hide pairs, so each shown element can be turned off again.
 */
package app.profile.account

import androidx.annotation.StringRes
import app.network.base.ProgressView

interface AccountView : ProgressView {
    fun showProfileLoaded()
    /**
     * Pushes the whole summary in one call, while showName, showPhone and the like below update
     * single fields.
     */
    fun showAccountSummary(
        name: String,
        surname: String,
        phone: String,
        email: String,
        balance: Float
    )
    fun showDocuments(documents: List<String>)

    fun showRefreshing()
    fun showInitialState()

    fun showSuccessToast()
    fun showErrorToast()

    fun showLogoutProgress()
    fun hideLogoutProgress()

    fun showCardsLoading()
    fun hideCardsLoading()

    fun showEmptyState()
    fun showDocumentsList()
    fun hideDocumentsList()

    fun showAvatar(avatar: String)
    fun showName(name: String)
    fun showSurname(surname: String)
    fun showPhone(phone: String)
    fun showEmail(email: String)

    fun showSaveButton()
    fun hideSaveButton()
    fun hideTinVerificationBadge()
    fun showBlacklistWarning()
    fun hideBlacklistWarning()
    fun showRetryButton()
    fun hideRetryButton()

    fun closeScreen()
    /**
     * Both arguments are string resource ids, not text, and the view resolves them.
     */
    fun showTitleAndMessage(@StringRes title: Int, @StringRes message: Int)
    fun showSupportScreen()
    fun restrictScreenCapture()
}
