/*
 * Single immutable state the passkey screen renders: progress, toolbar back button visibility, an
 * optional content variant and an optional dialog.
 */
package ua.com.evrivel.uklondriver.features.login.passkey

import app.mvi.HasProgress

data class PasskeyScreenState(
    override val progress: Boolean = false,
    val showToolbarBackButton: Boolean = false,
    val content: PasskeyContent? = null,
    val dialogState: PasskeyDialogState? = null
) : HasProgress {

    /**
     * Implemented by the create prompt below and by the list and load-error types in this package.
     */
    sealed interface PasskeyContent {
        data class CreatePasskeyContent(
            val showSkipButton: Boolean = false
        ) : PasskeyContent
    }

    sealed interface PasskeyDialogState {
        data object CommonErrorDialogState : PasskeyDialogState
        /**
         * Keeps the same credential id and removal method that the approval action carries.
         */
        data class DeleteCredentialApprovalDialogState(
            val credentialId: String,
            val removalMethod: String
        ) : PasskeyDialogState
    }
}
