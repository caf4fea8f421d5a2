package ua.com.evrivel.uklondriver.features.login.phonenumber

import ua.com.evrivel.uklondriver.R

object SomethingWentWrongErrorReducer : Function1<ScreenState, ScreenState> {

    /**
     * Generic fallback dialog; unlike the passkey errors it uses its own title resource.
     */
    override fun invoke(state: ScreenState) = state.copy(dialogState = ScreenState.DialogState.ErrorDialog(R.string.app_something_went_wrong, R.string.app_error_message))
}
