/*
 * Declares the one-off effects the pending payments screen hands to its host: closing, opening a
 * link, or moving to the withdrawal success screen with a wallet id and truncated card number.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments

import app.mvi.MviEvent

/**
 * Side effects emitted by the Pending Payments feature.
 */
sealed interface PendingPaymentsAction : MviEvent {

    data object Close : PendingPaymentsAction

    class OpenUrl(
        val url: String,
    ) : PendingPaymentsAction

    data class NavigateToWithdrawSuccess(
        val walletId: String,
        val panTruncated: String,
    ) : PendingPaymentsAction
}
