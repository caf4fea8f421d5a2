/*
 * Presenter for a screen where a driver files a ticket about an order. `initialize` checks and
 * stores the order id, ticket category and reason, then either sets a toolbar title or switches
 * the view into the account-deletion form. Comment edits show or hide the send buttons. A send
 * click logs an analytics event chosen by reason and `ticketSource`, then runs the compensation or
 * the general ticket creator on `ioDispatcher`. A failure maps to a dialog; success shows a check
 * mark for one second and closes the view. `initialize` must run before any other public method,
 * because the `lateinit` fields are set there.
 */
package ua.com.evrivel.uklondriver.features.orders.tickets.details

import app.network.base.ScopedPresenter
import app.dialog.ColoredDialogFragment
import app.errors.AddressException
import app.errors.BonusException
import app.errors.ClientException
import app.errors.DocumentException
import app.errors.FormException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.Disposable
import app.platform.TrackingService
import app.ticket2.TicketCategory
import app.ticket2.TicketReason
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsActivity.OpenedFrom
import app.ui2.CheckMarkStyle
import courier.tickets.CompensationTicketCreator
import courier.tickets.TicketCreator

/**
 * `mainDispatcher` goes to `ScopedPresenter` and drives the view updates; only the ticket-creation
 * calls are moved onto `ioDispatcher`.
 */
class TicketDetailsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val sendCompensationTicketUseCase: CompensationTicketCreator,
    private val sendGeneralTicketUseCase: TicketCreator,
    private val evrivelAnalyticsSection: TrackingService
) : ScopedPresenter<TicketDetailsView, Disposable>(mainDispatcher) {

    /**
     * Reading any of these before assignment throws `UninitializedPropertyAccessException`.
     * `comment` is set only by `applyComment` and `storeComment`, so for the `ACCOUNT_DELETION`
     * reason `storeComment` must run before `initialize`, since `showAccountDeletionForm` reads
     * it.
     */
    private lateinit var orderId: String
    private lateinit var ticketReason: TicketReason
    private lateinit var ticketType: TicketCategory
    private lateinit var comment: String

    /**
     * Each field holds the latest launched coroutine so that a new call can cancel the previous
     * one. When `scope` is null, nothing is launched and the field becomes null.
     */
    private var sendJob: Job? = null
    private var ticketsSentJob: Job? = null

    /**
     * When this is null or an unlisted source, the per-source analytics helpers log nothing.
     */
    private var ticketSource: TicketDetailsActivity.OpenedFrom? = null

    private fun applyComment(commentText: String) {
        comment = commentText

        if (isSendEnabled(commentText)) view.showSendButtons()
        else view.hideSendButtons()
    }

    private fun showAccountDeletionForm() {
        view.initToolbar(R.string.account_deletion_toolbar, true)
        view.setCommentHint(R.string.account_deletion_hint)
        view.setComment(comment)

        view.switchToSendMode()
    }

    /**
     * Sending is allowed with an empty comment only for reasons outside this set. For example,
     * `IDLE` with "" gives true, and `MAP_ERROR` with "" gives false.
     */
    private fun isSendEnabled(comment: String): Boolean =
        comment.isNotEmpty() || ticketReason !in setOf(
            TicketReason.PAYMENT_REFUSAL,
            TicketReason.RECALCULATION_PAYMENT_REFUSAL,
            TicketReason.MAP_ERROR,
            TicketReason.INTERIOR_DAMAGE,
            TicketReason.ROUTE_COMPLAINT,
            TicketReason.LOST_THINGS,
            TicketReason.ACCOUNT_DELETION
        )

    /**
     * The first matching branch wins, so the order matters if these exception types share a
     * hierarchy. Anything unrecognised falls back to the confirm dialog.
     */
    private fun showSendError(throwable: Throwable) {
        when (throwable) {
            is BonusException -> view.promptErrorDialog(R.string.message_bonus_exception)
            is DocumentException -> view.promptErrorDialog(R.string.message_document_exception)
            is ClientException -> view.promptErrorDialog(R.string.message_client_exception)
            is AddressException -> view.promptErrorDialog(R.string.message_address_exception)
            is FormException -> view.promptErrorDialog(
                R.string.message_form_exception,
                ColoredDialogFragment.ColorSchema.GREEN
            )
            else -> view.promptConfirmDialog()
        }
    }

    /**
     * Only bonus and client failures get a specific message here. Document, address and form
     * failures, and any other error, go to the confirm dialog.
     */
    private fun showCompensationError(throwable: Throwable) {
        when (throwable) {
            is BonusException,
            is ClientException -> view.promptErrorDialog(R.string.message_bonus_compensation_exception)
            else -> view.promptConfirmDialog()
        }
    }

    private fun sendCompensation(comment: String) {
        view.showProgress()

        sendJob?.cancel()
        sendJob = scope?.launch {
            // The CancellationException of a cancelled job is rethrown, so a replaced send leaves
            // progress and error dialogs to the new request.
            try {
                withContext(ioDispatcher) {
                    sendCompensationTicketUseCase.createCompensationTicket(
                        orderId,
                        ticketReason,
                        comment
                    )
                }
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                view.hideProgress()
                showCompensationError(throwable)

                // Returning here skips the success path below, so a failed request never triggers
                // the close sequence.
                return@launch
            }

            view.hideProgress()
            showTicketsWasSent()
        }
    }

    /**
     * Like `sendCompensation`, but it also passes `ticketType` and maps failures through the wider
     * `showSendError` table.
     */
    private fun sendOtherTicket(comment: String) {
        view.showProgress()

        sendJob?.cancel()
        sendJob = scope?.launch {
            try {
                withContext(ioDispatcher) {
                    sendGeneralTicketUseCase.createTicket(orderId, ticketType, ticketReason, comment)
                }
            } catch (throwable: Throwable) {
                // Same rule as in `sendCompensation`: a cancellation from a replaced send
                // propagates and touches no UI.
                if (throwable is CancellationException) throw throwable
                view.hideProgress()
                showSendError(throwable)

                return@launch
            }

            view.hideProgress()
            showTicketsWasSent()
        }
    }

    /**
     * The check-mark progress stays up for 1000 ms before the view closes. Cancelling a previous
     * run keeps a repeated success from closing the view twice.
     */
    private fun showTicketsWasSent() {
        ticketsSentJob?.cancel()
        ticketsSentJob = scope?.launch {
            view.showProgress(CheckMarkStyle.CHECK_MARK)
            delay(1000)
            view.hideProgress()
            view.close()
        }
    }

    /**
     * `MAP_ERROR` logs through `sendRouteAnalytics` and `ROUTE_COMPLAINT` through
     * `sendMapAnalytics`. `LOST_THINGS` logs the same archive event whatever the source, and
     * reasons not listed, such as `ACCOUNT_DELETION`, log nothing.
     */
    private fun sendReasonAnalytics() {
        when (ticketReason) {
            TicketReason.RIDER_ABSENCE -> sendNoRiderAnalytics()
            TicketReason.PAYMENT_REFUSAL -> sendNoPayAnalytics()
            TicketReason.RECALCULATION_PAYMENT_REFUSAL -> sendRecountAnalytics()
            TicketReason.IDLE -> sendIdleAnalytics()
            TicketReason.MAP_ERROR -> sendRouteAnalytics()
            TicketReason.INTERIOR_DAMAGE -> sendSpoiledCabinAnalytics()
            TicketReason.ROUTE_COMPLAINT -> sendMapAnalytics()
            TicketReason.LOST_THINGS -> evrivelAnalyticsSection.logInfo(
                "archive_issue_foundstuff_send"
            )
            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Both current-order sources share the "actions_" event and the archive source gets the
     * "archive_" event. The same pattern repeats in each helper below.
     */
    private fun sendIdleAnalytics() {
        when (ticketSource) {
            OpenedFrom.CURRENT_ORDER,
            OpenedFrom.CURRENT_ORDER_DELIVERY -> evrivelAnalyticsSection.logInfo(
                "actions_issue_comp_idle_send"
            )
            OpenedFrom.ARCHIVE_ORDER -> evrivelAnalyticsSection.logInfo(
                "archive_issue_comp_idle_send"
            )
            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Called for the `INTERIOR_DAMAGE` reason.
     */
    private fun sendSpoiledCabinAnalytics() {
        when (ticketSource) {
            OpenedFrom.CURRENT_ORDER,
            OpenedFrom.CURRENT_ORDER_DELIVERY -> evrivelAnalyticsSection.logInfo(
                "actions_issue_comp_spoiledcabin_send"
            )
            OpenedFrom.ARCHIVE_ORDER -> evrivelAnalyticsSection.logInfo(
                "archive_issue_comp_spoiledcabin_send"
            )
            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Called for the `MAP_ERROR` reason.
     */
    private fun sendRouteAnalytics() {
        when (ticketSource) {
            OpenedFrom.CURRENT_ORDER,
            OpenedFrom.CURRENT_ORDER_DELIVERY -> evrivelAnalyticsSection.logInfo(
                "actions_issue_comp_route_send"
            )
            OpenedFrom.ARCHIVE_ORDER -> evrivelAnalyticsSection.logInfo(
                "archive_issue_comp_route_send"
            )
            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Called for the `PAYMENT_REFUSAL` reason.
     */
    private fun sendNoPayAnalytics() {
        when (ticketSource) {
            OpenedFrom.CURRENT_ORDER,
            OpenedFrom.CURRENT_ORDER_DELIVERY -> evrivelAnalyticsSection.logInfo(
                "actions_issue_comp_nopay_send"
            )
            OpenedFrom.ARCHIVE_ORDER -> evrivelAnalyticsSection.logInfo(
                "archive_issue_comp_nopay_send"
            )
            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Called for the `RECALCULATION_PAYMENT_REFUSAL` reason.
     */
    private fun sendRecountAnalytics() {
        when (ticketSource) {
            OpenedFrom.CURRENT_ORDER,
            OpenedFrom.CURRENT_ORDER_DELIVERY -> evrivelAnalyticsSection.logInfo(
                "actions_issue_comp_recount_send"
            )
            OpenedFrom.ARCHIVE_ORDER -> evrivelAnalyticsSection.logInfo(
                "archive_issue_comp_recount_send"
            )
            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Called for the `RIDER_ABSENCE` reason.
     */
    private fun sendNoRiderAnalytics() {
        when (ticketSource) {
            OpenedFrom.CURRENT_ORDER,
            OpenedFrom.CURRENT_ORDER_DELIVERY -> evrivelAnalyticsSection.logInfo(
                "actions_issue_comp_norider_send"
            )
            OpenedFrom.ARCHIVE_ORDER -> evrivelAnalyticsSection.logInfo(
                "archive_issue_comp_norider_send"
            )
            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Called for the `ROUTE_COMPLAINT` reason.
     */
    private fun sendMapAnalytics() {
        when (ticketSource) {
            OpenedFrom.CURRENT_ORDER,
            OpenedFrom.CURRENT_ORDER_DELIVERY -> evrivelAnalyticsSection.logInfo(
                "actions_issue_map_send"
            )
            OpenedFrom.ARCHIVE_ORDER -> evrivelAnalyticsSection.logInfo(
                "archive_issue_map_send"
            )
            else -> {
                /* Do nothing */
            }
        }
    }

    fun onCommentTextChanged(commentText: String) {
        // Only leading whitespace is removed, so "  bye " becomes "bye ".
        val formattedText = commentText.trimStart(Char::isWhitespace)
        // For account deletion, text with leading whitespace is written back trimmed and this call
        // stores nothing. For example, "  bye" sets "bye" in the view and returns. Only text with
        // no leading whitespace reaches `applyComment`, while other reasons apply the text
        // unchanged.
        if (formattedText != commentText && ticketReason == TicketReason.ACCOUNT_DELETION) {
            view.setComment(formattedText)
            return
        }

        applyComment(commentText)
    }

    fun onDeletionCommentChanged(commentText: String) {
        // This checks the category, not the reason, and any other category ignores the call.
        if (ticketType == TicketCategory.ACCOUNT_DELETION) view.closeFormAndReturnResult(commentText)
    }

    /**
     * Analytics are logged before the category check, so they fire even for the `ACCOUNT_DELETION`
     * category, which sends nothing. The request uses the passed text, not the stored `comment`.
     */
    fun onSendClick(commentText: String) {
        sendReasonAnalytics()

        when (ticketType) {
            TicketCategory.COMPENSATION -> sendCompensation(commentText)
            TicketCategory.ACCOUNT_DELETION -> {
                /* Do nothing */
            }
            else -> sendOtherTicket(commentText)
        }
    }

    /**
     * Unlike `applyComment`, this updates the field without showing or hiding the send buttons.
     */
    fun storeComment(commentText: String) {
        comment = commentText
    }

    fun initialize(orderId: String?, ticketType: TicketCategory?, ticketReason: TicketReason?) {
        // With any argument missing the view closes and the fields stay unassigned.
        if (orderId == null || ticketType == null || ticketReason == null) return view.close()

        this.orderId = orderId
        this.ticketType = ticketType
        this.ticketReason = ticketReason

        // An unlisted category closes the view, but execution continues, so the reason branch
        // below still runs.
        when (ticketType) {
            TicketCategory.COMPENSATION,
            TicketCategory.ROUTE_COMPLAINT,
            TicketCategory.LOST_THINGS,
            TicketCategory.INTERIOR_DAMAGE,
            TicketCategory.ACCOUNT_DELETION -> {
                /* Do nothing */
            }
            else -> view.close()
        }

        // Each listed reason picks its own toolbar title. Account deletion instead builds the
        // deletion form, and any other reason closes the view.
        when (ticketReason) {
            TicketReason.RIDER_ABSENCE ->
                view.initToolbar(R.string.title_compensation_norider)
            TicketReason.PAYMENT_REFUSAL ->
                view.initToolbar(R.string.title_compensation_nopay)
            TicketReason.RECALCULATION_PAYMENT_REFUSAL ->
                view.initToolbar(R.string.title_compensation_recount)
            TicketReason.IDLE ->
                view.initToolbar(R.string.title_compensation_idle)
            TicketReason.MAP_ERROR ->
                view.initToolbar(R.string.title_compensation_route)
            TicketReason.INTERIOR_DAMAGE ->
                view.initToolbar(R.string.title_compensation_spoiledcabin)
            TicketReason.ROUTE_COMPLAINT ->
                view.initToolbar(R.string.title_compensation_map)
            TicketReason.LOST_THINGS ->
                view.initToolbar(R.string.title_compensation_foundstuff)
            TicketReason.ACCOUNT_DELETION -> showAccountDeletionForm()
            else -> view.close()
        }
    }

    fun setTicketSource(source: OpenedFrom?) {
        ticketSource = source
    }

    companion object
}
