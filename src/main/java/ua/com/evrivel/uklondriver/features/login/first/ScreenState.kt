/*
 * Immutable state of the first-login screen. It starts hidden, with no progress and no dialog, and
 * changes only through copies made by the view model's reducers.
 */
package ua.com.evrivel.uklondriver.features.login.first

import androidx.annotation.StringRes
import app.mvi.HasProgress

internal data class ScreenState(
    override val progress: Boolean = false,
    val showContent: Boolean = false,
    val dialogState: DialogState? = null,
) : HasProgress {

    sealed interface DialogState {

        data object DeviceConnectedOnOtherGateway : DialogState

        /**
         * Carries a string resource id, so this one variant can show different messages.
         */
        data class UserWasBlocked(@StringRes val messageResId: Int) : DialogState
    }
}
