package ua.com.evrivel.uklondriver.features.login.otc

import androidx.annotation.StringRes
import app.mvi.HasProgress

/**
 * Only isLoading has no default, so every construction must set it; progress follows it. The
 * other fields start empty, false or null. The dialog follows the two message resources: an
 * error shows the error dialog, otherwise a notice shows the notice dialog.
 */
data class OneTimeCodeState(
    val isLoading: Boolean,
    val phoneNumber: String = "",
    val code: String = "",
    val info: String = "",
    @StringRes val errorResource: Int? = null,
    @StringRes val noticeResource: Int? = null,
    val error: String? = null,
    val isEnableResendCode: Boolean = false,
    val isTooManyRequests: Boolean = false,
) : HasProgress {

    override val progress: Boolean get() = isLoading

    val isButtonEnabled: Boolean get() = code.isNotEmpty()

    val dialog: Dialog?
        get() = errorResource?.let { Dialog.Error(it) } ?: noticeResource?.let { Dialog.Notice }

    sealed interface Dialog {

        data class Error(
            @StringRes val messageRes: Int
        ) : Dialog

        data object Notice : Dialog
    }
}
