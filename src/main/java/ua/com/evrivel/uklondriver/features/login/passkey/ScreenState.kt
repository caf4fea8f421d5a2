package ua.com.evrivel.uklondriver.features.login.passkey

import app.mvi.HasProgress

data class ScreenState(
    override val progress: Boolean = false,
    val showToolbarBackButton: Boolean = false,
    val content: PasskeyContent? = null,
    val dialogState: PasskeyDialogState? = null
) : HasProgress {

    sealed interface PasskeyContent {
        data class CreatePasskey(
            val showSkipButton: Boolean = false
        ) : PasskeyContent
    }

    sealed interface PasskeyDialogState {
        data object CommonErrorDialog : PasskeyDialogState
        /**
         * Holds credentialId and removalMethod so the approve or deny action can pass them back.
         */
        data class DeleteCredentialApprovalDialog(
            val credentialId: String,
            val removalMethod: String
        ) : PasskeyDialogState
    }
}
