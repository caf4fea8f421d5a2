/*
 * Lists the user inputs the pending payments screen sends to its handler, from pull-to-refresh and
 * back navigation to the withdraw confirmation dialog and to per-card withdraw and delete gestures
 * on repayment items.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments

import app.money.MoneyAmount
import app.mvi.MviEvent as UiEvent

/**
 * Events emitted by the Pending Payments Compose UI.
 */
sealed interface PendingPaymentsEvent : UiEvent {

    data object PullToRefreshTriggered : PendingPaymentsEvent

    data object BackClicked : PendingPaymentsEvent

    data class InfoClicked(val url: String) : PendingPaymentsEvent

    data object WithdrawClicked : PendingPaymentsEvent

    data object CloseDialog : PendingPaymentsEvent

    data object WithdrawDialogCanceled : PendingPaymentsEvent

    /**
     * Carries the confirmed amount together with the card, identified both by its truncated number
     * and by its hash.
     */
    data class WithdrawDialogApproved(
        val amount: MoneyAmount,
        val panTruncated: String,
        val cardHash: String,
    ) : PendingPaymentsEvent

    data class ManualWithdrawItemClicked(
        val item: PendingPaymentsState.Content.Loaded.RepaymentItem,
    ) : PendingPaymentsEvent

    data class ManualWithdrawLongItemClicked(
        val item: PendingPaymentsState.Content.Loaded.RepaymentItem,
    ) : PendingPaymentsEvent

    /**
     * The removal method is carried on both approval and cancellation of a deletion, while only
     * approval carries the card hash.
     */
    data class DeleteCardApproved(
        val removalMethod: String,
        val cardHash: String,
    ) : PendingPaymentsEvent

    data class DeleteCardCanceled(val removalMethod: String) : PendingPaymentsEvent

    data class RevealCardDeleteActionClicked(
        val item: PendingPaymentsState.Content.Loaded.RepaymentItem,
    ) : PendingPaymentsEvent
}
