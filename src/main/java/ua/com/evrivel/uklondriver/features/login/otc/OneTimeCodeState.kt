package ua.com.evrivel.uklondriver.features.login.otc

import androidx.annotation.StringRes
import app.mvi.HasProgress

/**
 * Only progress has no default, so every construction must set it. The other fields start empty,
 * false or null.
 */
data class OneTimeCodeState(
    override val progress: Boolean,
    val phoneNumber: String = "",
    val code: String = "",
    val countdownTime: String = "",
    @StringRes val errorStringRes: Int? = null,
    val isRequestCodeEnabled: Boolean = false,
    val isLoginButtonEnabled: Boolean = false,
    val isTooManyRequests: Boolean = false,
    val dialogState: DialogState? = null
) : HasProgress {

    sealed interface DialogState {

        data class ErrorDialog(
            @StringRes val descriptionRes: Int
        ) : DialogState

        data object OldVersionCode : DialogState

    }
}
