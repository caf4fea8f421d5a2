/*
 * Screen state: a progress flag from HasProgress and an optional dialog, null meaning none.
 */
package ua.com.evrivel.uklondriver.features.demo.loadordererror

import app.mvi.HasProgress

data class ScreenState(
    override val progress: Boolean = false,
    val dialogState: DialogState? = null,
) : HasProgress {
    interface DialogState {
        data object GeneralErrorDialog : DialogState
    }
}
