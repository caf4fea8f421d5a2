/*
 * Renders the pending payments screen from a view model's state flow and sends every user action
 * back as a PendingPaymentsEvent to that view model's onEvent. PendingPaymentsContent collects one
 * state snapshot and passes it to PendingPaymentsScreen for the toolbar, pull-to-refresh and body,
 * and to HandleDialogs for whichever dialog the dialog sub-state names. For loaded content, a lazy
 * list shows the manual-withdraw cards with their balance note, then the pending repayments, and a
 * withdraw button sits below the list. None of these functions hold state of their own: selection,
 * refresh, dialogs and withdrawal are all driven by the state coming back after an event.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import app.theme4.AppDimens

import app.ui.TransactionHistoryItem
import app.ui.TransactionHistoryItemHeader

import app.ui.components.BannerButtonState
import app.ui.components.BaseToolbar
import app.ui.components.Divider
import app.ui.components.DriverButton
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.RadioButtonItem
import app.ui.components.RadioButtonItem.RadioButtonContent
import app.ui.components.RadioButtonItem.RadioButtonState
import app.ui.components.RadioButtonItem.RadioButtonSwipeState
import app.ui.components.RequestDialogItem
import app.ui.components.RevealRadioButton
import app.ui.components.TooltipPopup
import app.ui.components.TooltipPopupItem
import app.ui.components.requestDialog
import app.ui.components.showMessageDialog

import courier.main.animation.DialogColorSchema


import locale.stringResource

import pendingpayments.PendingPaymentsComposables

import ua.com.evrivel.uklondriver.R

import ui.theme.DriverTheme

/**
 * Shown for the Empty content state: a hint title and image with an empty description. The
 * vertical scroll lets a drag on this view reach the pullRefresh modifier of the enclosing Box, so
 * the user can still refresh from the empty state.
 */
@Composable
private fun EmptyScreen() {
    InfoView(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        item = InfoViewItem(
            title = stringResource(R.string.account_payment_history_empty_hint),
            description = "",
            imageRes = R.drawable.ic_account_payment_history_empty
        )
    )
}

/**
 * Draws a note under the card list based on the balance status. BalanceExceeded builds the text
 * from the exceeded label, a space, the formatted amount, a space and the currency symbol, and
 * adds a tooltip. Empty shows the zero-balance label without a tooltip. Any other status draws
 * nothing.
 */
@Composable
private fun ManualWithdrawAvailableBalance(balanceStatus: PendingPaymentsState.Content.Loaded.BalanceStatus) {
    when (balanceStatus) {
        is PendingPaymentsState.Content.Loaded.BalanceStatus.BalanceExceeded -> {
            WithdrawCardsInfoPanel(
                info = "${stringResource(R.string.balance_history_balance_exceeded)} ${balanceStatus.balance.amount.formatByPolicy()} ${balanceStatus.balance.currencySymbol}",
                showTooltip = true
            )
        }

        PendingPaymentsState.Content.Loaded.BalanceStatus.Empty -> {
            WithdrawCardsInfoPanel(
                info = stringResource(R.string.balance_history_zero_balance),
                showTooltip = false
            )
        }

        else -> Unit
    }
}

/**
 * Stateless layout for one state snapshot. Dialogs are not drawn here, because HandleDialogs draws
 * them separately from the same state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PendingPaymentsScreen(
    screenState: PendingPaymentsState,
    onEvent: (PendingPaymentsEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.account_payment_toolbar),
                navigationConfig = NavigationConfig { onEvent(PendingPaymentsEvent.BackClicked) }
            ) {
                // The info action appears only when pendingPaymentsInfo is non-null. Its click
                // passes that same info object in InfoClicked, so the event carries what was shown
                // rather than looking it up again.
                when {
                    screenState.pendingPaymentsInfo != null -> {
                        IconButton(
                            onClick = {
                                onEvent(PendingPaymentsEvent.InfoClicked(screenState.pendingPaymentsInfo))
                            },
                            content = PendingPaymentsComposables.iconContent
                        )
                    }
                }
            }
        }
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            color = DriverTheme.colorsLegacy.backgroundCard
        ) {
            // The spinner runs only while loadState is SWIPE_TO_REFRESH. Other load states, such
            // as a first load, leave it hidden. A pull only sends PullToRefreshTriggered, so the
            // indicator keeps spinning only if the view model then moves loadState to
            // SWIPE_TO_REFRESH.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = screenState.loadState == PendingPaymentsState.LoadState.SWIPE_TO_REFRESH,
                onRefresh = { onEvent(PendingPaymentsEvent.PullToRefreshTriggered) }
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
                contentAlignment = Alignment.TopStart
            ) {
                // Content is chosen by state. Loading draws nothing in the body, so the screen
                // stays blank until Loaded, Error or Empty arrives.
                when (val state = screenState.content) {
                    is PendingPaymentsState.Content.Loaded -> Content(state, onEvent)
                    PendingPaymentsState.Content.Error -> ErrorScreen()
                    PendingPaymentsState.Content.Empty -> EmptyScreen()
                    PendingPaymentsState.Content.Loading -> Unit
                }
                // Declared after the content so that, inside the Box, it is drawn on top of the
                // list, centred at the top edge.
                PullRefreshIndicator(
                    refreshing = screenState.loadState == PendingPaymentsState.LoadState.SWIPE_TO_REFRESH,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * Builds the body for loaded data. The list has weight(1f), so it takes whatever height the
 * withdraw button leaves, and the button stays pinned at the bottom while the list scrolls.
 */
@Composable
private fun Content(
    state: PendingPaymentsState.Content.Loaded,
    onEvent: (PendingPaymentsEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Worked out from the same list that ManualWithdrawAccumulations checks. As a result,
            // the separator that ReplenishmentItems adds appears only when the card section was
            // actually emitted.
            val hasManualWithdraw = state.withdraw.items.isNotEmpty()
            ManualWithdrawAccumulations(this, state.withdraw, onEvent)
            ReplenishmentItems(this, state.repayments, hasManualWithdraw)
        }
        WithdrawButton(state.withdraw.visibility, onEvent)
    }
}

/**
 * Shows the dialog named by the state, or nothing for null. Each button or close action only sends
 * an event, so the dialog stays up until the view model clears or replaces the dialog state.
 */
@Composable
private fun HandleDialogs(
    dialogState: PendingPaymentsState.DialogStates?,
    onEvent: (PendingPaymentsEvent) -> Unit,
) {
    when (dialogState) {
        is PendingPaymentsState.DialogStates.CardActionDialog -> {
            // Approval sends both cardHash and the removal method (the dialog's source). Cancel
            // sends only the removal method, for tracking.
            requestDialog(
                item = RequestDialogItem(
                    title = stringResource(R.string.card_remove_dialog_title),
                    description = stringResource(R.string.card_remove_dialog_description),
                    positiveButtonText = stringResource(R.string.general_ok),
                    negativeButtonText = stringResource(R.string.general_cancel)
                ),
                colorSchema = DialogColorSchema.RED,
                onPositive = {
                    onEvent(
                        PendingPaymentsEvent.DeleteCardApproved(
                            cardHash = dialogState.cardHash,
                            removalMethod = dialogState.source
                        )
                    )
                },
                onNegative = { onEvent(PendingPaymentsEvent.DeleteCardCanceled(dialogState.source)) }
            )
        }

        // Plain error message. Closing it sends CloseDialog, which is the only way this dialog is
        // dismissed through state.
        PendingPaymentsState.DialogStates.ErrorState -> {
            showMessageDialog(
                item = MessageDialogItem(
                    title = stringResource(R.string.error_dialog_title),
                    description = stringResource(R.string.message_optimistic_failure),
                    colorSchema = DialogColorSchema.RED
                ),
                onClosed = { onEvent(PendingPaymentsEvent.CloseDialog) }
            )
        }

        is PendingPaymentsState.DialogStates.NotEnoughMoneyState -> {
            // Red-schema confirmation with an annotated description built from the dialog state.
            // Approval withdraws dialogState.balance.amount together with the card's hash and
            // truncated PAN. Cancel sends the same WithdrawDialogCanceled as the regular
            // confirmation.
            requestDialog(
                item = RequestDialogItem(
                    title = stringResource(R.string.pending_payments_not_enough_money_confirmation_dialog_title),
                    descriptionAnnotated = withdrawNotEnoughMoneyConfirmationDescription(
                        dialogState
                    ),
                    positiveButtonText = stringResource(R.string.general_ok),
                    negativeButtonText = stringResource(R.string.general_cancel)
                ),
                colorSchema = DialogColorSchema.RED,
                onPositive = {
                    onEvent(
                        PendingPaymentsEvent.WithdrawDialogApproved(
                            amount = dialogState.balance.amount,
                            cardHash = dialogState.cardHash,
                            panTruncated = dialogState.panTruncated
                        )
                    )
                },
                onNegative = { onEvent(PendingPaymentsEvent.WithdrawDialogCanceled) }
            )
        }

        is PendingPaymentsState.DialogStates.WithdrawConfirmationState -> {
            // Regular withdrawal confirmation with a plain-text description and the default color
            // schema, since no colorSchema is passed. Unlike the not-enough-money dialog, approval
            // sends dialogState.amount.
            requestDialog(
                item = RequestDialogItem(
                    title = stringResource(R.string.pending_payments_withdraw_confirmation_dialog_title),
                    description = withdrawBalanceConfirmationDescription(
                        dialogState
                    ),
                    positiveButtonText = stringResource(R.string.general_ok),
                    negativeButtonText = stringResource(R.string.general_cancel)
                ),
                onPositive = {
                    onEvent(
                        PendingPaymentsEvent.WithdrawDialogApproved(
                            amount = dialogState.amount,
                            cardHash = dialogState.cardHash,
                            panTruncated = dialogState.panTruncated
                        )
                    )
                },
                onNegative = { onEvent(PendingPaymentsEvent.WithdrawDialogCanceled) }
            )
        }

        null -> Unit
    }
}

/**
 * This is not a composable: it adds rows to the caller's LazyListScope. With no cards it adds
 * nothing at all, and that includes the balance status row. Otherwise it adds a title, one
 * swipe-to-delete radio row per card, and then the balance note.
 */
private fun ManualWithdrawAccumulations(
    scope: LazyListScope,
    state: PendingPaymentsState.Content.Loaded.WithdrawSection,
    onEvent: (PendingPaymentsEvent) -> Unit,
) {
    if (state.items.isNotEmpty()) {
        scope.item(
            content = PendingPaymentsComposables.titleItem
        )
        scope.itemsIndexed(
            items = state.items
        ) { index, item ->
            RevealRadioButton(
                modifier = Modifier.padding(horizontal = AppDimens.space12),
                item = RadioButtonItem(
                    leftIconRes = ua.com.evrivel.uklondriver.R.drawable.ic_balance_history_card,
                    name = item.panTruncated,
                    rightComponent = RadioButtonContent.Text(
                        text = "${item.amount.formatByPolicy()} ${item.currencySymbol}",
                        textStyle = TextStyle(
                            color = DriverTheme.colorsLegacy.textOnMain,
                            fontSize = AppDimens.textSize14,
                            fontWeight = FontWeight.SemiBold
                        )
                    ),
                    state = when (item.state) {
                        // The item states map one-to-one onto the radio states, so the view model
                        // alone decides which card is selected or disabled. A tap only reports the
                        // item through ManualWithdrawItemClicked.
                        PendingPaymentsState.Content.Loaded.RepaymentItem.ItemState.SELECTED -> RadioButtonState.SELECTED
                        PendingPaymentsState.Content.Loaded.RepaymentItem.ItemState.FREE -> RadioButtonState.FREE
                        PendingPaymentsState.Content.Loaded.RepaymentItem.ItemState.DISABLED -> RadioButtonState.DISABLED
                    },
                    swipeState = RadioButtonSwipeState.Delete
                ),
                onItemClicked = { onEvent(PendingPaymentsEvent.ManualWithdrawItemClicked(item)) },
                onTrailingClick = { onEvent(PendingPaymentsEvent.RevealCardDeleteActionClicked(item)) }
            )
            // A gap follows every card except the last. For example, with three cards lastIndex is
            // 2, so gaps follow indices 0 and 1 only.
            if (index != state.items.lastIndex) {
                Spacer(modifier = Modifier.padding(top = AppDimens.space8))
            }
        }
        // The balance note is a separate list item after the last card, so it scrolls together
        // with the cards.
        scope.item {
            ManualWithdrawAvailableBalance(state.balanceStatus)
        }
    }
}

/**
 * Also adds rows to the caller's scope. The separator depends only on the card section being
 * present, and the subtitle and rows appear only when there are repayments. If both lists are
 * empty, the Loaded list shows no rows.
 */
private fun ReplenishmentItems(
    scope: LazyListScope,
    replenishmentItems: List<PendingPaymentsState.Content.Loaded.PendingRepayment>,
    hasManualWithdraw: Boolean,
) {
    if (hasManualWithdraw) {
        scope.item(
            content = PendingPaymentsComposables.spacerItem
        )
    }
    if (replenishmentItems.isNotEmpty()) {
        scope.item(
            content = PendingPaymentsComposables.subtitleItem
        )
        // The divider flag is false only for the last repayment. A single repayment therefore has
        // no divider.
        scope.itemsIndexed(
            items = replenishmentItems
        ) { index, item ->
            RendingReplenishmentItem(item, index != replenishmentItems.lastIndex)
        }
    }
}

/**
 * GONE hides the button entirely. ENABLED shows it enabled, and any other visibility shows it
 * disabled. The click sends WithdrawClicked with no amount or card, leaving the view model to
 * choose which confirmation dialog to raise.
 */
@Composable
private fun WithdrawButton(
    visibility: PendingPaymentsState.Content.Loaded.WithdrawSection.WithdrawVisibility,
    onEvent: (PendingPaymentsEvent) -> Unit,
) {
    if (visibility != PendingPaymentsState.Content.Loaded.WithdrawSection.WithdrawVisibility.GONE) {
        val isWithdrawEnabled =
            visibility == PendingPaymentsState.Content.Loaded.WithdrawSection.WithdrawVisibility.ENABLED
        DriverButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.space8),
            state = BannerButtonState(
                text = stringResource(R.string.pending_payments_withdraw_button),
                onClick = { onEvent(PendingPaymentsEvent.WithdrawClicked) },
                enabled = isWithdrawEnabled,
            )
        )
    }
}

/**
 * One repayment entry: a PENDING header built from its creation time, amount and currency, then
 * the receipt title and the status details text, both indented by space24.
 */
@Composable
private fun RendingReplenishmentItem(
    replenishment: PendingPaymentsState.Content.Loaded.PendingRepayment,
    dividerVisible: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TransactionHistoryItemHeader(
            item = TransactionHistoryItem(
                TransactionHistoryItem.TransactionType.PENDING,
                replenishment.createdAtMillis,
                replenishment.amount,
                replenishment.currencySymbol,
            )
        )
        Text(
            text = stringResource(R.string.balance_repayment_details_receipt_title),
            modifier = Modifier.padding(
                start = AppDimens.space24,
                top = AppDimens.space2,
                end = AppDimens.space8
            ),
            style = DriverTheme.typographyLegacy.mainStyle,
        )
        Text(
            text = getStatusDetailsText(replenishment),
            modifier = Modifier.padding(
                start = AppDimens.space24,
                top = AppDimens.space2,
                end = AppDimens.space8
            ),
            color = DriverTheme.colorsLegacy.textOnCard,
            style = DriverTheme.typographyLegacy.bodyStyle,
        )
    }
    // The divider sits outside the Column, so it does not get the Column's padding or background.
    if (dividerVisible) {
        Divider()
    }
}

/**
 * Shown for the Error content state with an animation. It is scrollable for the same
 * pull-to-refresh reason as the empty view.
 */
@Composable
private fun ErrorScreen() {
    InfoView(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        item = InfoViewItem(
            title = stringResource(R.string.common_server_error_try_again_globally),
            description = stringResource(R.string.common_server_error_try_again_locally),
            animationRes = R.raw.error_state_animation
        )
    )
}

/**
 * One row of text in the main text color, optionally followed by a tooltip icon that explains the
 * exceeded balance.
 */
@Composable
private fun WithdrawCardsInfoPanel(
    info: String,
    showTooltip: Boolean
) {
    Row(
        modifier = Modifier
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = info,
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.textSize14,
        )
        if (showTooltip) {
            TooltipPopup(
                modifier = Modifier.padding(start = AppDimens.space10),
                tooltipPopupItem = TooltipPopupItem(
                    value = stringResource(R.string.balance_history_balance_exceeded_tooltip),
                    iconRes = R.drawable.ic_attention_circle
                )
            )
        }
    }
}

/**
 * Entry point. collectAsState recomposes on each new state, and both the screen and HandleDialogs
 * read the same snapshot. HandleDialogs is called second, so any dialog is composed after the
 * screen.
 */
@Composable
internal fun PendingPaymentsContent(viewModel: PendingPaymentsViewModel) {
    val state = viewModel.screenState.collectAsState().value
    PendingPaymentsScreen(state, viewModel::onEvent)
    HandleDialogs(state.dialog, viewModel::onEvent)
}
