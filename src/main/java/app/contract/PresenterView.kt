/*
 * Declares the screen callbacks a presenter drives: progress, AuthMe details, retry, snack and
 * resource messages, debug mode and timeout errors.
 */
package app.contract

import auth.AuthMe
import app.navigation3.PermissionDialogView

interface PresenterView : PermissionDialogView {

    fun showProgress()

    fun hideProgress12()

    fun showDetails(authMe: AuthMe)

    fun retry()

    fun showSnack(message: String)

    fun showDebugMode()

    fun showMessageById(messageRes: Int)

    fun showConnectionTimeoutError()
}
