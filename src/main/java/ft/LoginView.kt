package ft

import app.navigation3.PermissionDialogView

/** The login screen: dial code, phone field, Smart Lock credentials and error dialogs. */
interface LoginView : PermissionDialogView {
    fun showSignalError()

    fun showDialCode(dialCode: String)

    fun showPhone(phone: String)

    fun deleteCredentials(login: String, password: String)

    fun showLoginError()

    fun showDebugButton()
}
