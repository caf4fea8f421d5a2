/*
 * Drives a screen that lists a wallet's pending payments and manual-withdraw cards, and lets the
 * user pick a card, confirm a withdrawal or delete a card. `setWalletId` must be called first: it
 * stores the wallet id, starts the load, fetches the info link and clears a stale selection, and
 * until then refresh, withdraw and delete do no network work. UI events arrive through `onEvent`
 * and go to private handlers that change the single screen state via `updateState` and emit
 * one-off actions via `offerEffect`. Use-case calls run on `ioDispatcher` inside `viewModelScope`,
 * wrapped in `runCatching`, so failures become `Content.Error` or an `ErrorState` dialog instead
 * of crashing, and analytics events are sent alongside.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments

import app.platform.TrackingService
import androidx.lifecycle.viewModelScope
import app.usecase.contacts.GetContactsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import app.money.MoneyAmount
import app.mvi.MviViewModel
import app.payment4.PendingPayments
import app.usecase2.DeleteManualWithdrawCardUseCase
import app.usecase2.GetCurrencySymbolByCodeUseCase
import app.usecase2.GetWalletBalanceUseCase
import app.usecase2.PayWithCardUseCase
import app.usecase2.WalletRemovalHandler
import app.usecase2.WalletStatusUseCase

internal class PendingPaymentsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getPendingPaymentsUseCase: WalletStatusUseCase,
    private val getContactResourcesUseCase: GetContactsUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val withdrawManualAccumulationUseCase: PayWithCardUseCase,
    private val deleteManualWithdrawCardUseCase: DeleteManualWithdrawCardUseCase,
    private val handleResetManualPendingPaymentEventUseCase: WalletRemovalHandler,
) : MviViewModel<PendingPaymentsState, PendingPaymentsEvent, PendingPaymentsAction>(
        PendingPaymentsState(),
    ) {
    /**
     * Null until `setWalletId` receives a non-null id. Each handler that needs it reads it through
     * `?.let`, so while it is null those handlers skip their use-case calls.
     */
    private var walletId: String? = null

    /**
     * Called from the load coroutine's `onSuccess`. The wallet balance is fetched only when there
     * is something to show. When both lists are empty, the screen goes straight to `Empty` with
     * the loader cleared.
     */
    private suspend fun handlePendingPayments(
        pendingPayments: PendingPayments,
        walletId: String,
    ) {
        if (
            pendingPayments.manualWithdrawAccumulations.isEmpty() &&
            pendingPayments.pendingPayments.isEmpty()
        ) {
            updateState {
                it.copy(
                    loadState = PendingPaymentsState.LoadState.NONE,
                    content = PendingPaymentsState.Content.Empty,
                )
            }
        } else {
            // This runs in the caller's coroutine, outside the `runCatching` in
            // `loadPendingPayments`, so an exception here is not turned into `Content.Error`.
            val walletBalance = getWalletBalanceUseCase.getWalletBalance(walletId)
            val state =
                pendingPayments.toUiState(
                    getCurrencySymbolByCodeUseCase = getCurrencySymbolByCodeUseCase,
                    walletBalance,
                )
            updateState {
                it.copy(
                    loadState = PendingPaymentsState.LoadState.NONE,
                    content = state,
                )
            }
        }
    }

    /**
     * Passes the stored wallet id to `clearIfSelected`. `setWalletId` assigns the field before
     * calling this, so the field is set here.
     */
    private fun resetManualPendingPayment() {
        walletId?.let {
            handleResetManualPendingPaymentEventUseCase.clearIfSelected(it)
        }
    }

    /**
     * Acts only on a `FREE` item while the content is `Loaded`. Tapping an already `SELECTED` item
     * changes nothing. Every other item is reset to `FREE`, which keeps at most one item selected.
     * The withdraw button is enabled once a card is picked.
     */
    private fun selectCard(item: PendingPaymentsState.Content.Loaded.RepaymentItem) {
        val currentContent = screenState.value.content
        if (item.state == PendingPaymentsState.Content.Loaded.RepaymentItem.ItemState.FREE &&
            currentContent is PendingPaymentsState.Content.Loaded
        ) {
            val items =
                currentContent.withdraw.items
                    .map {
                        // The match uses `==` on the whole item rather than an id, so the list
                        // entry must still equal the tapped item, including its `FREE` state.
                        if (it == item) {
                            it.copy(state = PendingPaymentsState.Content.Loaded.RepaymentItem.ItemState.SELECTED)
                        } else {
                            it.copy(state = PendingPaymentsState.Content.Loaded.RepaymentItem.ItemState.FREE)
                        }
                    }
            updateState {
                it.copy(
                    content =
                        currentContent.copy(
                            withdraw =
                                currentContent.withdraw.copy(
                                    items = items,
                                    visibility = PendingPaymentsState.Content.Loaded.WithdrawSection.WithdrawVisibility.ENABLED,
                                ),
                        ),
                )
            }
        }
    }

    /**
     * Clears the full-screen loader set by `handleWithdrawApproved` before navigating to the
     * success screen with the wallet id and masked card number.
     */
    private fun showResult(
        walletId: String,
        panTruncated: String,
    ) {
        updateState { it.copy(loadState = PendingPaymentsState.LoadState.NONE) }
        evrivelAnalyticsSection.logInfo("manual_withdrawal_result_screen_shown")
        offerEffect(PendingPaymentsAction.NavigateToWithdrawSuccess(walletId = walletId, panTruncated = panTruncated))
    }

    /**
     * The dialog closes at once. The coroutine shows the full-screen loader, runs the withdrawal
     * on the IO dispatcher, and on failure clears the loader and opens the error dialog.
     */
    private fun handleWithdrawApproved(
        amount: MoneyAmount,
        cardHash: String,
        panTruncated: String,
    ) {
        updateState { it.copy(dialog = null) }
        walletId?.let { savedWalletId ->
            viewModelScope.launch {
                updateState { it.copy(loadState = PendingPaymentsState.LoadState.FULL_SCREEN) }
                runCatching {
                    withContext(ioDispatcher) {
                        withdrawManualAccumulationUseCase.execute(walletId = savedWalletId, cardHash = cardHash, amount = amount)
                    }
                }
                    .onSuccess { showResult(savedWalletId, panTruncated) }
                    .onFailure { updateState { it.copy(loadState = PendingPaymentsState.LoadState.NONE, dialog = PendingPaymentsState.DialogStates.ErrorState) } }
            }
        }
        // This is sent synchronously, so it fires even when `walletId` is null and before the
        // withdrawal result is known.
        evrivelAnalyticsSection.trackEventWithParams(
            event = "manual_withdrawal_confirmation_popup",
            properties = mapOf("withdrawal_confirmation" to true),
        )
    }

    private fun hideWithdrawConfirmation() {
        updateState { it.copy(dialog = null) }
        evrivelAnalyticsSection.trackEventWithParams(
            event = "manual_withdrawal_confirmation_popup",
            properties = mapOf("withdrawal_confirmation" to false),
        )
    }

    /**
     * Acts only when a card is `SELECTED` in `Loaded` content. The comparison uses `<=`: with a
     * balance of 100 and an amount of 100 the user gets `NotEnoughMoneyState`, while with 150 and
     * 100 the user gets the confirmation. Any balance status other than `BalanceExceeded` goes
     * straight to confirmation.
     */
    private fun onWithdrawButtonTap() {
        val screenStateValue = screenState.value
        val currentContent = screenStateValue.content
        if (currentContent is PendingPaymentsState.Content.Loaded) {
            val selectedItem = currentContent.withdraw.items.find { it.state == PendingPaymentsState.Content.Loaded.RepaymentItem.ItemState.SELECTED }
            selectedItem?.let { item ->
                val balanceStatus = currentContent.withdraw.balanceStatus
                // The balance does not cover more than the selected amount: warn instead of confirming
                if (balanceStatus is PendingPaymentsState.Content.Loaded.BalanceStatus.BalanceExceeded &&
                    balanceStatus.balance.amount.value <= item.amount.value
                ) {
                    updateState {
                        it.copy(
                            dialog =
                                PendingPaymentsState.DialogStates.NotEnoughMoneyState(
                                    amount = item.amount,
                                    panTruncated = item.panTruncated,
                                    cardHash = item.cardHash,
                                    balance = balanceStatus.balance,
                                ),
                            )
                    }
                } else {
                    updateState {
                        it.copy(
                            dialog =
                                PendingPaymentsState.DialogStates.WithdrawConfirmationState(
                                    amount = item.amount,
                                    currencySymbol = item.currencySymbol,
                                    panTruncated = item.panTruncated,
                                    cardHash = item.cardHash,
                                ),
                        )
                    }
                }
            }
        }
        // Logged on every tap, even when no card is selected and no dialog opens.
        evrivelAnalyticsSection.logInfo("manual_withdrawal_button_tap")
    }

    /**
     * On success the list is reloaded with `forceRefresh = true` and `showLoading = false`. The
     * `FULL_SCREEN` loader set here therefore stays visible until `handlePendingPayments` resets
     * it to `NONE`, and the old content is not replaced by `Loading` in the meantime.
     */
    private fun handleDeleteCardApproved(
        removalMethod: String,
        cardHash: String,
    ) {
        updateState { it.copy(dialog = null) }
        walletId?.let { savedWalletId ->
            viewModelScope.launch {
                updateState { it.copy(loadState = PendingPaymentsState.LoadState.FULL_SCREEN) }
                runCatching {
                    withContext(ioDispatcher) { deleteManualWithdrawCardUseCase.execute(walletId = savedWalletId, cardHash = cardHash) }
                }
                    .onSuccess { loadPendingPayments(savedWalletId, true, false) }
                    .onFailure { error ->
                        Logger2.logVerbose("${javaClass.name} deleteManualWithdrawCard failed: $error")
                        updateState { it.copy(loadState = PendingPaymentsState.LoadState.NONE, dialog = PendingPaymentsState.DialogStates.ErrorState) }
                    }
            }
        }
        // Records `deletion_confirmation = true` as soon as the user approves, whatever the
        // outcome of the deletion.
        trackCardDeletion(removalMethod, true)
    }

    /**
     * Shared by approve and cancel, which differ only in the `deletion_confirmation` flag.
     */
    private fun trackCardDeletion(removalMethod: String, deletionConfirmation: Boolean) {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "card_deletion_on_manual_withdrawal",
            properties = mapOf(
                "removal_method" to removalMethod,
                "deletion_confirmation" to deletionConfirmation,
            ),
        )
    }

    private fun handleDeleteCardCancelled(removalMethod: String) {
        updateState { it.copy(dialog = null) }
        trackCardDeletion(removalMethod, false)
    }

    /**
     * The base class's `handleEvent` runs before the screen-specific dispatch below.
     */
    override fun onEvent(event: PendingPaymentsEvent) {
        super.handleEvent(event)

        when (event) {
            PendingPaymentsEvent.BackClicked -> {
                offerEffect(PendingPaymentsAction.Close)
            }

            is PendingPaymentsEvent.InfoClicked -> {
                // The analytics log and the URL effect run inside a launched coroutine, so they
                // happen after `onEvent` returns.
                viewModelScope.launch {
                    evrivelAnalyticsSection.logInfo("p2p_retry_info")
                    offerEffect(PendingPaymentsAction.OpenUrl(event.url))
                }
            }

            PendingPaymentsEvent.PullToRefreshTriggered -> {
                // Forces a fresh fetch and shows the swipe loader. This does nothing until a
                // wallet id has been set.
                walletId?.let { loadPendingPayments(walletId = it, forceRefresh = true, showLoading = true) }
            }

            is PendingPaymentsEvent.ManualWithdrawItemClicked -> {
                selectCard(event.item)
            }

            PendingPaymentsEvent.WithdrawClicked -> {
                onWithdrawButtonTap()
            }

            is PendingPaymentsEvent.ManualWithdrawLongItemClicked -> {
                handleManualWithdrawLongItemClicked(event)
            }

            is PendingPaymentsEvent.RevealCardDeleteActionClicked -> {
                handleRevealCardDeleteActionClicked(event)
            }

            is PendingPaymentsEvent.WithdrawDialogApproved -> {
                handleWithdrawApproved(event.amount, event.cardHash, event.panTruncated)
            }

            PendingPaymentsEvent.WithdrawDialogCanceled -> {
                hideWithdrawConfirmation()
            }

            // Dismisses whatever dialog is open, without sending analytics.
            PendingPaymentsEvent.CloseDialog -> {
                updateState { it.copy(dialog = null) }
            }

            is PendingPaymentsEvent.DeleteCardApproved -> {
                handleDeleteCardApproved(event.removalMethod, event.cardHash)
            }

            is PendingPaymentsEvent.DeleteCardCanceled -> {
                handleDeleteCardCancelled(event.removalMethod)
            }
        }
    }

    /**
     * A null id closes the screen. A non-null id is stored first, because
     * `resetManualPendingPayment` reads the field rather than a parameter. The first load then
     * uses the cache (`forceRefresh = false`). The load and the info fetch each launch their own
     * coroutine, so they may finish in either order. Each call with an id starts a new load.
     */
    fun setWalletId(walletId: String?) {
        walletId?.let {
            this.walletId = walletId
            loadPendingPayments(walletId = walletId, forceRefresh = false, showLoading = true)
            handlePendingPaymentsInfo()
            resetManualPendingPayment()
        } ?: viewModelScope.launch {
            offerEffect(PendingPaymentsAction.Close)
        }
    }

    /**
     * Opens the same card action dialog as the swipe path, tagged with `"long_tap"` as its source.
     */
    private fun handleManualWithdrawLongItemClicked(event: PendingPaymentsEvent.ManualWithdrawLongItemClicked) {
        updateState {
            it.copy(
                dialog = PendingPaymentsState.DialogStates.CardActionDialog(source = "long_tap", cardHash = event.item.cardHash),
            )
        }
    }

    /**
     * With `showLoading`, the content is replaced by `Loading` under the swipe loader. Without it,
     * the current content and `loadState` stay as they are until the result arrives.
     */
    private fun loadPendingPayments(
        walletId: String,
        forceRefresh: Boolean,
        showLoading: Boolean,
    ) {
        viewModelScope.launch {
            if (showLoading) {
                updateState { it.copy(loadState = PendingPaymentsState.LoadState.SWIPE_TO_REFRESH, content = PendingPaymentsState.Content.Loading) }
            }

            kotlin
                .runCatching {
                    // `!!` makes a null wallet status throw inside `runCatching`, so a null result
                    // ends in `Content.Error` just like a failed call.
                    withContext(ioDispatcher) { getPendingPaymentsUseCase.getWalletStatus(walletId, forceRefresh)!! }
                }.onSuccess {
                    handlePendingPayments(it, walletId)
                }.onFailure {
                    // Inside `updateState`, `it` is the state. On the next line, `it` is the
                    // throwable from `onFailure`.
                    updateState { it.copy(loadState = PendingPaymentsState.LoadState.NONE, content = PendingPaymentsState.Content.Error) }
                    Logger2.logVerbose("${javaClass.name} getPendingReplenishmentPayments cache failed: $it")
                }
        }
    }

    /**
     * Fetches the contact resources on the IO dispatcher and keeps only the pending P2P payments
     * link. A null link leaves `pendingPaymentsInfo` unchanged, and a failure is only logged, so
     * the screen never shows an error for this.
     */
    private fun handlePendingPaymentsInfo() {
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getContactResourcesUseCase.execute().knowledgeBaseUrls.pendingP2pPayments
                }
            }.onSuccess { info ->
                info?.let {
                    updateState { it.copy(pendingPaymentsInfo = info) }
                }
            }.onFailure { Logger2.logVerbose("${javaClass.name} getPendingPaymentsInfo failed: $it") }
        }
    }

    /**
     * Same dialog as a long tap, but tagged with `"swipe"` as its source.
     */
    private fun handleRevealCardDeleteActionClicked(event: PendingPaymentsEvent.RevealCardDeleteActionClicked) {
        updateState {
            it.copy(
                dialog = PendingPaymentsState.DialogStates.CardActionDialog(source = "swipe", cardHash = event.item.cardHash),
            )
        }
    }
}
