/*
 * Replaces any dialog with an error dialog that uses the generic error title and the
 * active-passkey message, keeping other fields.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import ua.com.evrivel.uklondriver.R

object ActivePasskeyErrorReducer : Function1<ScreenState, ScreenState> {

    override fun invoke(state: ScreenState) = state.copy(dialogState = ScreenState.DialogState.ErrorDialog(R.string.app_error_dialog_title, R.string.app_auth_login_error_message_active_passkey))
}
