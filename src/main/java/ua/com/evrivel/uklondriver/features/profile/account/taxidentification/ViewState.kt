/*
 * Holds the immutable state of the tax identification number screen, including progress and an
 * optional dialog.
 */
package ua.com.evrivel.uklondriver.features.profile.account.taxidentification

import androidx.annotation.StringRes

data class ViewState(
    val taxIdentificationNumber: String?,
    val isTinWrong: Boolean,
    val isSaveButtonEnabled: Boolean,
    val showProgress: Boolean = false,
    val dialogState: DialogState? = null
) {
    /**
     * A null dialogState means no dialog is shown.
     */
    sealed class DialogState {

        data class Error(
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int
        ) : DialogState()

        data object TinUpdatedSuccessfully : DialogState()
    }
}
