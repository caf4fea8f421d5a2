/*
 * View contract for the fast-login screen, adding last-login text and debug info to the permission
 * dialogs.
 */
package fastlogin

import app.navigation3.PermissionDialogView

interface FastLoginView: PermissionDialogView {
    fun showProfileInfo(message: String)
    fun showDebugInfo()
}
