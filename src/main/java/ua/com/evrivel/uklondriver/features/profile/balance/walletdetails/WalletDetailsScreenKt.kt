/*
 * Renders a wallet details screen with Compose. A modal bottom sheet wraps a Scaffold, and the
 * Scaffold's body shows a balance, a row of action buttons and a transaction history grouped by
 * day inside a pull-to-refresh list. All data arrives as one ViewState. All user input leaves
 * through Callbacks or a WalletDetailsEvent lambda, and the only state kept here is remembered
 * interaction and pull-refresh state. Onboarding balloons attach to an action button or to the
 * pending-payments icon only when the head of the onboardings list matches that target. That match
 * is reported through onboardingShown while composing. Dialogs and sheet contents are chosen by
 * when-expressions over the dialog and bottom-sheet states.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import courier.main.animation.DialogColorSchema
import app.common.DateTimeUtils
import effects.ListShadow
import app.theme2.getFinanceTransactionDescriptionText
import history.TransactionHeaderState
import history.transactionHistoryItemHeader
import localization.stringResource
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingContainer
import app.onboarding.OnboardingContainerState
import app.onboarding.defaultBalloonBuilder
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens
import app.wallet.BalanceHistoryItem
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.ViewState
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.WalletDetailsEvent
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import components.Divider as AppDivider
import app.ui.components.BottomSheet
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import components.requestDialog
import components.showMessageDialog

/**
 * Short local name for the callback holder that every composable here uses to forward user
 * actions.
 */
private typealias Callbacks = WalletDetailsCallbacks

/**
 * Pairs each withdraw action with its own onboarding kind. Because && binds tighter than ||, the
 * pairs form without parentheses. For example, WITHDRAW_FUNDS with PaymentMethodsOnboarding gives
 * false, so that button gets no balloon.
 */
private fun isOnboardingForAction(
    action: ViewState.ActionsState.Action,
    currentOnboarding: ViewState.Onboarding,
): Boolean = action.id == ViewState.ActionsState.Action.ActionId.WITHDRAW_METHODS
    && currentOnboarding is ViewState.Onboarding.PaymentMethodsOnboarding
    || action.id == ViewState.ActionsState.Action.ActionId.WITHDRAW_FUNDS
    && currentOnboarding is ViewState.Onboarding.TransferringMoneyOnboarding

/**
 * One round button in the action row, with its label below. The RowScope receiver is needed
 * because the onboarding wrapper sizes it with weight.
 */
@Composable
private fun RowScope.ActionItem(
    action: ViewState.ActionsState.Action,
    onboardingShown: List<ViewState.Onboarding>,
    callbacks: Callbacks,
) {
    // Remembered so the same source survives recomposition and feeds the ripple of the clickable
    // below.
    val interactionSource = remember { MutableInteractionSource() }
    ActionItemOnboarding(
        action = action,
        onboardingShown = onboardingShown,
        callbacks = callbacks,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The click handler sits on the centred column, so both the circle and the label
            // respond. The ripple is unbounded with a 52dp radius, so it can spread past the
            // column's own bounds.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false, radius = 52.dp),
                    ) { callbacks.onActionClicked(action.id) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // aspectRatio(1f) after the fixed size keeps the white background a true circle.
                Box(
                    Modifier
                        .size(AppDimens.space54)
                        .aspectRatio(1f)
                        .background(
                            color = AppColors.white,
                            shape = CircleShape,
                        ),
                ) {
                    Icon(
                        painter = painterResource(action.iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(AppDimens.space24Alt)
                            .align(Alignment.Center),
                        tint = AppColors.green,
                    )

                    // The optional second icon overlays the circle's bottom-end corner.
                    // Color.Unspecified leaves its own colours untinted.
                    action.secondaryIconResId?.let {
                        Icon(
                            painter = painterResource(it),
                            modifier = Modifier
                                .size(AppDimens.space44Alt)
                                .align(Alignment.BottomEnd),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                }
                // Every space becomes a line break, so each word of the title sits on its own
                // centred line; a two-word title takes two lines.
                Text(
                    text = stringResource(action.titleResId).replace(" ", "\n"),
                    modifier = Modifier.padding(top = AppDimens.space8),
                    style = DriverTheme.typography.caption.copy(fontSize = AppDimens.textSize12),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Wraps one action button. It builds a balloon state only when the first queued onboarding targets
 * this action, and passes null otherwise. Only the list head is checked, so balloons appear one at
 * a time in list order.
 */
@Composable
private fun RowScope.ActionItemOnboarding(
    action: ViewState.ActionsState.Action,
    onboardingShown: List<ViewState.Onboarding>,
    callbacks: Callbacks,
    content: @Composable () -> Unit,
) {
    val firstOnboarding = onboardingShown.firstOrNull()
    val onboardingState =
        if (firstOnboarding != null && isOnboardingForAction(action = action, currentOnboarding = firstOnboarding)) {
            // This call runs during composition, so it repeats on every recomposition while this
            // onboarding stays at the head of the list. The receiver must accept repeated calls
            // for the same onboarding.
            callbacks.onboardingShown(firstOnboarding)
            OnboardingContainerState(
                titleResId = firstOnboarding.titleResId,
                descriptionConfig = OnboardingContainerState.DescriptionConfig(
                    descriptionResId = firstOnboarding.descriptionResId,
                ),
                nextButtonConfig = OnboardingContainerState.NextButtonConfig(
                    textResId = firstOnboarding.buttonResId,
                ),
            )
        } else null

    // weight(1f) gives every action an equal share of the row width, whatever its content.
    OnboardingContainer(
        state = onboardingState,
        modifier = Modifier
            .weight(1f)
            .height(IntrinsicSize.Min),
        callbacks = OnboardingCallbacks(
            onBackButtonClicked = { callbacks.onboardingCancelClicked(firstOnboarding) },
            onNextButtonClicked = { callbacks.onboardingNextButtonClicked(firstOnboarding) },
        ),
    ) {
        content()
    }
}

/**
 * Adds nothing when the state is null or has no actions, so the list then starts with the loading
 * gap. Otherwise the whole row is a single lazy item.
 */
private fun LazyListScope.ActionsBlock(actionsState: ViewState.ActionsState?, onboarding: List<ViewState.Onboarding>, callbacks: Callbacks) {
    val possibleActions = actionsState?.possibleActions
    if (possibleActions.isNullOrEmpty()) return
    item {
        Row(
            modifier = Modifier
                .background(DriverTheme.colors.backgroundCard)
                .padding(
                    top = AppDimens.space16,
                    bottom = AppDimens.space24,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Every action gets the same onboarding list; only the matching button turns it into a
            // balloon.
            possibleActions.forEach { action ->
                ActionItem(
                    action,
                    onboarding,
                    callbacks = callbacks,
                )
            }
        }
    }
}

/**
 * Emits nothing for a null balance. Otherwise shows the amount formatted with its currency symbol,
 * centred across the full width.
 */
@Composable
private fun BalanceBlock(balance: ViewState.BalanceState?) {
    if (balance == null) return
    Text(
        text = balance.moneyAmount.formatWithCurrency(balance.currencySymbol),
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colors.backgroundCard)
            .padding(vertical = AppDimens.space32),
        textAlign = TextAlign.Center,
    )
}

/**
 * Shows each contact string as a tappable row in a white lazy list under the wallet-actions title.
 * closeBottomSheet is passed down unchanged to every row.
 */
@Composable
private fun ContactBottomSheetDialog(
    contacts: List<String>,
    closeBottomSheet: (() -> Unit) -> Unit,
    callbacks: Callbacks,
) {
    BottomSheet(title = stringResource(R.string.bottomsheet_title_wallet_actions)) {
        LazyColumn(
            modifier = Modifier
                .background(AppColors.white),
        ) {
            items(contacts) { contact ->
                ContactItem(
                    contact = contact,
                    onClosed = closeBottomSheet,
                    callbacks = callbacks,
                )
            }
        }
    }
}

/**
 * Maps the dialog state to at most one dialog. NoticeDialog asks whether to skip onboarding, and
 * ErrorDialog reports failed contact loading. Null or any other state draws nothing, so a dialog
 * stays only while dialogsState keeps its value.
 */
@Composable
fun HandleDialogs(
    dialogsState: ViewState.DialogState?,
    onEvent: (WalletDetailsEvent) -> Unit,
) {
    when (dialogsState) {
        ViewState.DialogState.NoticeDialog -> {
            SkipOnboardingDialog(onEvent)
        }

        ViewState.DialogState.ErrorDialog -> {
            LoadContactsErrorDialog(onEvent)
        }

        null -> Unit

        else -> Unit
    }
}

/**
 * Red message dialog. Dismissing it sends LoadContractsErrorDialogClicked to the event handler.
 */
@Composable
private fun LoadContactsErrorDialog(onEvent: (WalletDetailsEvent) -> Unit) {
    val dialog = MessageDialogItem(
        title = stringResource(R.string.dialog_message_load_contacts_failed_title),
        description = stringResource(R.string.dialog_message_load_contacts_failed_description),
        colorSchema = DialogColorSchema.RED,
    )

    showMessageDialog(
        item = dialog,
        onDismiss = { onEvent(WalletDetailsEvent.LoadContractsErrorDialogClicked) },
    )
}

/**
 * Top-bar action that emits nothing unless a menu item exists and asks for pending payments. A tap
 * calls onPendingPaymentsClicked.
 */
@Composable
internal fun MenuItem(viewState: ViewState, callbacks: Callbacks) {
    val menuItem = viewState.menuItem
    // The menu icon shows only when the wallet has pending payments; the badge marks a new one.
    if (menuItem == null || !menuItem.showPendingPayments) {
        return
    }

    Box(modifier = Modifier.padding(end = AppDimens.space16)) {
        // The icon button is wrapped so that a P2pRetriesOnboarding balloon can point at it.
        PendingReplenishmentOnboarding(viewState.onboardings, callbacks) {
            IconButton(onClick = { callbacks.onPendingPaymentsClicked() }) {
                // MenuItemIcon returns a composable lambda, and the trailing () calls it here in
                // place.
                MenuItemIcon(viewState)()
            }
        }
    }
}

/**
 * Same head-of-list rule as the action balloon, but it matches only P2pRetriesOnboarding. It also
 * passes defaultBalloonBuilder, which the action wrapper does not pass. onboardingShown again
 * fires on each composition while the match holds.
 */
@Composable
private fun PendingReplenishmentOnboarding(
    onboardings: List<ViewState.Onboarding>,
    callbacks: Callbacks,
    content: @Composable () -> Unit,
) {
    val firstOnboarding = onboardings.firstOrNull()
    val onboardingState =
        if (firstOnboarding is ViewState.Onboarding.P2pRetriesOnboarding) {
            callbacks.onboardingShown(firstOnboarding)
            OnboardingContainerState(
                titleResId = firstOnboarding.titleResId,
                descriptionConfig = OnboardingContainerState.DescriptionConfig(
                    descriptionResId = firstOnboarding.descriptionResId,
                ),
                nextButtonConfig = OnboardingContainerState.NextButtonConfig(
                    textResId = firstOnboarding.buttonResId,
                ),
            )
        } else null

    OnboardingContainer(
        state = onboardingState,
        modifier = Modifier,
        balloonBuilder = defaultBalloonBuilder(),
        callbacks = OnboardingCallbacks(
            onBackButtonClicked = { callbacks.onboardingCancelClicked(firstOnboarding) },
            onNextButtonClicked = { callbacks.onboardingNextButtonClicked(firstOnboarding) },
        ),
    ) {
        content()
    }
}

/**
 * Full-screen restriction notice. The info view takes weight(1f) of the column's height, which
 * pushes the call-support button to the bottom. The button forwards to
 * onBlacklistRestrictionCallClicked.
 */
@Composable
internal fun ShowBlacklistRestriction(callbacks: Callbacks) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        InfoView(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            item = InfoViewItem(
                title = stringResource(R.string.onboarding_trust_pay_blacklistedRestriction_title),
                description = stringResource(R.string.onboarding_trust_pay_blacklistedRestriction_descriptionBalance_descriptionPayment),
                imageRes = R.drawable.ic_driver_blokiiy_probel_pechen,
            ),
        )

        val buttonText = stringResource(R.string.common_callSupportCenter)
        DriverButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.space46),
            state = BannerButtonState(
                text = buttonText,
                onClick = { callbacks.onBlacklistRestrictionCallClicked() },
            ),
        )
    }
}

/**
 * Main body. A fixed balance header sits above one lazy list, which holds the actions row, a
 * spacer and the history in that order. Pulling down calls onPullToRefreshTriggered.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ShowContent(viewState: ViewState, callbacks: Callbacks) {
    // The refreshing flag is read from isTransactionsLoading here and again for the indicator, so
    // both stay in step with the same view state.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isTransactionsLoading(),
        onRefresh = callbacks.onPullToRefreshTriggered,
    )

    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.white),
        ) {
            BalanceBlock(viewState.balanceState)

            Box {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    ActionsBlock(viewState.actionsState, viewState.onboardings, callbacks)
                    addLoadingPlaceholder()
                    addTransactionHistory(viewState.transactionsHistoryState, callbacks.onTransactionClicked)
                }
                // Declared after the list inside the same Box, so it is drawn on top of the list.
                ListShadow()
            }
        }

        // Placed last in the outer Box, so the indicator draws above the balance and the list at
        // the top centre.
        PullRefreshIndicator(
            refreshing = viewState.isTransactionsLoading(),
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Yes/no confirmation for skipping onboarding. Back press and outside taps are disabled, so only
 * the two buttons close it. Yes sends CloseOnboardingApproveClicked and No sends
 * CloseOnboardingCancelClicked.
 */
@Composable
private fun SkipOnboardingDialog(onEvent: (WalletDetailsEvent) -> Unit) {
    val properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    )
    val dialogType = RequestDialogItem(
        title = stringResource(R.string.balance_onboarding_skip_title),
        description = stringResource(R.string.balance_onboarding_skip_description),
        positiveButtonText = stringResource(R.string.common_yes),
        negativeButtonText = stringResource(R.string.common_no),
    )
    requestDialog(
        item = dialogType,
        colorSchema = DialogColorSchema.GREEN,
        onPositiveClick = { onEvent(WalletDetailsEvent.CloseOnboardingApproveClicked) },
        onNegativeClick = { onEvent(WalletDetailsEvent.CloseOnboardingCancelClicked) },
        properties = properties,
    )
}

/**
 * Fills the shared concat format with three arguments: the remaining-balance label, the formatted
 * amount and the currency symbol. The result is one green line, ellipsized if too long.
 */
@Composable
private fun TransactionBalanceRemaining(balance: BalanceHistoryItem) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = String.format(
                stringResource(R.string.common_data_concat),
                stringResource(R.string.wallet_details_remaining_title),
                balance.remainingBalanceAmount.format(),
                balance.currencySymbol,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DriverTheme.typography.body.copy(color = AppColors.green),
        )
    }
}

/**
 * The description text comes from the transaction's finance code rather than from any free text on
 * the item.
 */
@Composable
private fun TransactionDetails(balance: BalanceHistoryItem) {
    Text(
        text = getFinanceTransactionDescriptionText(balance.financeTransactionCode),
        overflow = TextOverflow.Ellipsis,
        style = DriverTheme.typography.bodyStyle(),
    )
}

/**
 * One history row: a header with time and amount, then an indented column with description,
 * remaining balance and masked order id.
 */
@Composable
private fun TransactionHistoryListItem(
    balance: BalanceHistoryItem,
    isLastItem: Boolean,
    onClick: (String) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val orderId = balance.orderId
    // Only items with an order id are clickable
    val clickableModifier = if (orderId != null) {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
        ) {
            onClick(orderId)
        }
    } else {
        Modifier
    }
    // then() is applied before padding, so the ripple and the tap area cover the padded region
    // too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(clickableModifier)
            .padding(horizontal = AppDimens.space46, vertical = AppDimens.space16),
    ) {
        transactionHistoryItemHeader(
            TransactionHeaderState(
                type = TransactionHeaderState.Type.BALANCE,
                timeMillis = balance.dateMillis,
                amount = balance.balanceAmount,
            ),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppDimens.space24),
            ) {
                TransactionDetails(balance)
                TransactionBalanceRemaining(balance)
                TransactionOrderId(balance.orderId)
            }
            // Uses the same orderId null check as the click modifier, so the info icon appears
            // exactly on clickable rows.
            if (balance.orderId != null) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_info),
                    contentDescription = null,
                    tint = DriverTheme.colors.textOnCard,
                )
            }
        }
    }
    // The divider is emitted outside the padded column, so the horizontal padding does not inset
    // it.
    AppDivider(isVertical = false)
    // Adds a 12dp gap after the last row of a section, but not after the last section.
    if (isLastItem) Spacer(Modifier.padding(top = AppDimens.space12))
}

/**
 * Emits nothing for a null id. Otherwise it fills the concat format with the label, a fixed mask
 * and the id's last six characters. For example, "A1B2C3D4E5" shows its tail "C3D4E5", and ids of
 * six characters or fewer appear whole.
 */
@Composable
private fun TransactionOrderId(orderId: String?) {
    if (orderId == null) return
    Text(
        text =
        String.format(
            stringResource(R.string.common_data_concat),
            stringResource(R.string.wallet_details_transaction_ordered_id_label),
            "****", // only the last characters of the order id are shown
            orderId.takeLast(6),
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = DriverTheme.typography.body.copy(color = AppColors.green),
    )
}

/**
 * A single lazy item used for both the error case and the no-data case, each with its own title
 * and description resources.
 */
private fun LazyListScope.TransactionHistoryNoDataPlaceholder(@StringRes title: Int, @StringRes description: Int) {
    item {
        Column(
            modifier = Modifier
                .background(AppColors.white)
                .padding(
                    horizontal = AppDimens.space48,
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(title),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = AppDimens.textSize20,
                    color = DriverTheme.colors.textOnCard,
                ),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppDimens.space48),
                color = AppColors.green,
                style = DriverTheme.typography.bodyStyle(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** One phone of the contacts sheet: a tap closes the sheet, then calls that number. */
@Composable
private fun ContactItem(contact: String, onClosed: (() -> Unit) -> Unit, callbacks: Callbacks) {
    TitleValue(
        item = TitleValueItem(text = contact),
        onClick = { onClosed { callbacks.onContactSupportClicked(contact) } },
    )
}

/** The gap between the actions and the history, where the pull-refresh indicator appears. */
@Composable
private fun LoadingPlaceholder() {
    Spacer(Modifier.height(AppDimens.space16))
}

/**
 * Always adds one item, so the list below the balance never starts empty and leaves room for the
 * refresh indicator.
 */
private fun LazyListScope.addLoadingPlaceholder() {
    item {
        LoadingPlaceholder()
    }
}

/**
 * Loading and null add nothing after the spacer. Content goes on to the section builder. Error
 * reuses the no-data placeholder with the transactions-empty strings.
 */
private fun LazyListScope.addTransactionHistory(
    transactionHistory: ViewState.TransactionsHistoryState?,
    callbacks: (String) -> Unit,
) {
    when (transactionHistory) {
        is ViewState.TransactionsHistoryState.Content -> {
            addTransactionHistorySection(transactionHistory, callbacks)
        }

        ViewState.TransactionsHistoryState.Error -> {
            TransactionHistoryNoDataPlaceholder(R.string.wallet_details_transactions_empty_title, R.string.wallet_details_transactions_empty_description)
        }

        ViewState.TransactionsHistoryState.Loading -> Unit

        null -> Unit
    }
}

/**
 * An empty section list shows the no-data texts with a hint about the chosen dates, instead of an
 * empty list.
 */
private fun LazyListScope.addTransactionHistorySection(
    transactionHistoryContent: ViewState.TransactionsHistoryState.Content,
    onHistoryItemClicked: (String) -> Unit,
) {
    if (transactionHistoryContent.transactionSections.isEmpty()) {
        TransactionHistoryNoDataPlaceholder(R.string.wallet_no_data_to_show, R.string.wallet_change_dates_hint)
    } else {
        TransactionsHistoryList(transactionHistoryContent, onHistoryItemClicked)
    }
}

/**
 * Each section adds a sticky date header, which stays pinned while its items scroll, followed by
 * its items. With sections of three and two items, only the third item of the first section gets
 * the trailing gap, because the second section is the last one.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.TransactionsHistoryList(transactionHistoryContent: ViewState.TransactionsHistoryState.Content, onHistoryItemClicked: (String) -> Unit) {
    transactionHistoryContent.transactionSections.forEachIndexed { index, transactionHistorySection ->
        stickyHeader {
            Text(
                text = DateTimeUtils.getDateFormattedBasedOnDay(transactionHistorySection.dayMillis),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.white)
                    .padding(AppDimens.space16),
                color = AppColors.green,
                style = DriverTheme.typography.caption,
                textAlign = TextAlign.Center,
            )
        }
        itemsIndexed(transactionHistorySection.items) { indexItem, item ->
            val isLastItemInSection =
                indexItem == transactionHistorySection.items.lastIndex &&
                    index != transactionHistoryContent.transactionSections.lastIndex

            TransactionHistoryListItem(
                balance = item,
                isLastItem = isLastItemInSection,
                onClick = onHistoryItemClicked,
            )
        }
    }
}

/**
 * Screen entry point. The caller owns bottomSheetState and closeBottomSheet, and this code only
 * reads viewState.bottomSheetState to pick the sheet's content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletDetailsScreen(viewState: ViewState, callbacks: Callbacks, bottomSheetState: ModalBottomSheetState, closeBottomSheet: (() -> Unit) -> Unit) {
    ModalBottomSheetLayout(
        sheetContent = {
            when (val bottomSheetDialog = viewState.bottomSheetState) {
                is ViewState.BottomSheetState.ContactsBottomSheet -> {
                    ContactBottomSheetDialog(
                        contacts = bottomSheetDialog.contacts,
                        closeBottomSheet = closeBottomSheet,
                        callbacks = callbacks,
                    )
                }

                // With no sheet state, a 1dp spacer keeps the sheet content from being empty.
                null -> {
                    Spacer(Modifier.height(1.dp))
                }

                else -> Unit
            }
        },
        sheetState = bottomSheetState,
        sheetElevation = AppDimens.spaceNone,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = AppColors.shadow,
    ) {
        // WalletHeaderContent returns a composable lambda that is called at once for the top bar.
        // The Scaffold's padding values go on to the surface's Content.
        Scaffold(
            topBar = {
                WalletHeaderContent(
                    viewState = viewState,
                    callbacks = callbacks,
                )()
            },
            content = { paddingValues ->
                WalletScreenSurface(viewState, callbacks).Content(paddingValues)
            },
        )
    }
}
