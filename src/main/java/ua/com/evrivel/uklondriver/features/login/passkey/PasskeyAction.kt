package ua.com.evrivel.uklondriver.features.login.passkey

import app.mvi.MviIntent

sealed interface PasskeyAction : MviIntent {
    data object SkipClicked : PasskeyAction
    data object BackClicked : PasskeyAction
    data object CreateClicked : PasskeyAction
    data object ReloadAvailablePasskeyClicked : PasskeyAction
    data class DeletePasskeyClicked(val credentialId: String) : PasskeyAction

    /**
     * Fully qualified because this wrapper has the same simple name as the platform result type.
     */
    data class CreatePasskeyResult(val createPasskeyResult: app.platform.CreatePasskeyResult) : PasskeyAction

    /**
     * removalMethod travels with both approval and denial, copied from the dialog state.
     */
    data class DeletePasskeyDialogApproved(
        val credentialId: String,
        val removalMethod: String
    ) : PasskeyAction

    data class DeletePasskeyDialogDenied(val removalMethod: String) : PasskeyAction
    data object DialogOkClicked : PasskeyAction
    data class PasskeyLongTap(val credentialId: String) : PasskeyAction
}
