/*
 * Screen callbacks to close, show a message, hide loading, set a label with its enabled state and
 * open a registration URL.
 */
package app.contract

import app.navigation3.MainNavigationView

interface ScreenView : MainNavigationView {

    fun close()

    fun showMessage(message: String)

    fun hideLoading()

    fun setLabel(label: String, enabled: Boolean)

    fun openRegistrationTicket(url: String)
}
