/*
 * Defines the user actions the cancel-reason screen emits as MVI events: picking a reason,
 * answering the penalty-results dialog, closing a dialog, going back, and confirming cancellation
 * by idle time.
 */
package ua.com.evrivel.uklondriver.features.currentorder.cancelreason

import app.mvi.MviEvent
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.CancelOrderResult
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.CancelReason

sealed interface CancelReasonAction : MviEvent {

    data class ItemClicked(val reason: CancelReason) : CancelReasonAction

    /**
     * Deny and approve both carry the CancelOrderResult the dialog showed, so the handler gets the
     * reason and its penalties back.
     */
    data class CancelOrderResultsDialogDenyClicked(val orderCancelResult: CancelOrderResult) : CancelReasonAction

    data class CancelOrderResultsDialogApprovedClicked(val orderCancelResult: CancelOrderResult) : CancelReasonAction

    data object CloseDialogClicked : CancelReasonAction

    data object BackClicked : CancelReasonAction

    data object CancelOrderByIdleDialogApprovedClicked : CancelReasonAction
}
