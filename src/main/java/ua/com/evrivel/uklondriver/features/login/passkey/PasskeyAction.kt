/*
 * Lists each user input the passkey screen feeds into its MVI flow as one sealed set of events.
 * Delete flows carry a credential id from a click or long tap, and dialog outcomes also carry a
 * removal method string.
 */
package ua.com.evrivel.uklondriver.features.login.passkey

import app.mvi.MviEvent

sealed interface PasskeyAction : MviEvent {
    data object SkipClickedAction : PasskeyAction
    data object BackClickedAction : PasskeyAction
    data object CreateClickedAction : PasskeyAction
    data object ReloadAvailablePasskeysClickedAction : PasskeyAction
    data class DeletePasskeyClickedAction(val credentialId: String) : PasskeyAction

    /**
     * Wraps the platform's passkey creation outcome so it re-enters the flow as an action.
     */
    data class CreatePasskeyResultAction(val createPasskeyResult: app.platform.CreatePasskeyResult) : PasskeyAction

    data class DeletePasskeyDialogApprovedAction(
        val credentialId: String,
        val removalMethod: String
    ) : PasskeyAction

    data class DeletePasskeyDialogDeniedAction(val removalMethod: String) : PasskeyAction
    data object DialogOkClickedAction : PasskeyAction
    data class PasskeyLongTapAction(val credentialId: String) : PasskeyAction
}
