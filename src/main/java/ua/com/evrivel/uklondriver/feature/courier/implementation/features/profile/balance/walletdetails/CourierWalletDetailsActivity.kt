/*
 * Screen for one courier wallet. It reads the wallet id from the intent, passes it to the view
 * model and renders the view model's state with Compose. User actions flow back through
 * WalletDetailsCallbacks, which is built from view-model method references. One-shot effects are
 * collected on a separate path while the activity is started, and each effect becomes one
 * CourierNavigator call or finish(). The internal composables below draw the blacklist
 * restriction, the balance, actions and history list, and the pending-replenishments menu button
 * from the same ViewState and callbacks.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.courier.navigation.CourierNavigator
import app.theme4.AppDimens
import app.ui.components.BannerButtonState
import app.ui.components.ContactBottomSheetDialog
import app.ui.components.DriverButton
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import locale.stringResource
import org.kodein.di.instance
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails.CourierWalletDetailsViewModel.ViewState
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails.CourierWalletDetailsViewModel.WalletEffect
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails.CourierWalletDetailsViewModel.WalletEvent

/**
 * Hosts one courier wallet (CourierNavigator.openWalletDetails): toolbar, balance, actions and
 * transaction history, and turns the view model's effects into navigation.
 */
class CourierWalletDetailsActivity : BaseComposeActivity() {

    /**
     * Resolved through Kodein's instance() delegate on first access, which happens in onCreate.
     */
    private val viewModel: CourierWalletDetailsViewModel by instance()

    // The pending list may have changed while it was open, so it is reloaded on return.
    private val pendingReplenishmentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs for any result code, since the callback ignores the ActivityResult. Registering
            // in a property initializer does it before the activity starts, which
            // registerForActivityResult requires.
            viewModel.reloadPendingReplenishmentPayments()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is set before setContent and observeEffects, so the view model has it before the
        // first composition reads state; a missing extra passes null.
        viewModel.setWalletId(intent.getStringExtra("WALLET_ID_EXTRA"))
        setContent { ComposeTheme { WalletDetails() } }
        observeEffects()
    }

    @Composable
    private fun WalletDetails() {
        // collectAsState recomposes WalletDetails on every new state value.
        val state by viewModel.state.collectAsState()
        // Rebuilt on each recomposition. Each entry is a method reference into viewModel, except
        // back, which finishes the activity.
        val callbacks = WalletDetailsCallbacks(
            onActionClicked = viewModel::onActionClicked,
            onPullToRefreshTriggered = viewModel::loadTransactionsHistory,
            onBackPressed = ::finish,
            onboardingShown = viewModel::onOnboardingShown,
            onboardingNextButtonClicked = viewModel::onOnboardingActionClicked,
            onboardingCancelClicked = viewModel::onboardingCancelClicked,
            onPendingReplenishmentsClicked = viewModel::pendingReplenishmentsClicked,
            onBlacklistRestrictionCallClicked = viewModel::blacklistRestrictionCallClicked,
            onContactSupportClicked = viewModel::onContactSupportClicked,
            onTransactionClicked = viewModel::onTransactionClicked,
        )
        // Both helpers return a composable lambda that is invoked at once: topBar calls it with no
        // arguments, and content passes on the Scaffold's PaddingValues.
        Scaffold(
            topBar = { WalletDetailsBoxContent(callbacks, state)() },
            content = { WalletDetailsSurfaceContent(state, callbacks)(it) },
        )
        (state.bottomSheetState as? ViewState.BottomSheetState.ContactsSheet)?.let { sheet ->
            ContactBottomSheetDialog(
                title = stringResource(R.string.common_callSupportCenter),
                contacts = sheet.contacts,
                closeBottomSheet = { it() },
                onContactSupportClicked = callbacks.onContactSupportClicked,
            )
        }
        WalletDialogs(state, callbacks)
    }

    @Composable
    private fun WalletDialogs(state: ViewState, callbacks: WalletDetailsCallbacks) {
        // An explicit dialogState takes precedence, so a pending onboarding waits until
        // dialogState is null again.
        when (state.dialogState) {
            // Dismissing and the back button both send CloseOnboardingCanceled; only the confirm
            // button sends CloseOnboardingApproved.
            ViewState.DialogState.CloseOnboardingDialog -> AlertDialog(
                onDismissRequest = { viewModel.onEvent(WalletEvent.CloseOnboardingCanceled) },
                text = { Text(stringResource(R.string.common_attention)) },
                confirmButton = {
                    TextButton({ viewModel.onEvent(WalletEvent.CloseOnboardingApproved) }) { Text(stringResource(R.string.common_accepted)) }
                },
                dismissButton = {
                    TextButton({ viewModel.onEvent(WalletEvent.CloseOnboardingCanceled) }) { Text(stringResource(R.string.common_back)) }
                },
            )

            // Dismissing and the close button both send ErrorDialogClosed, so either way the view
            // model can clear the dialog.
            ViewState.DialogState.LoadContactsErrorDialog -> AlertDialog(
                onDismissRequest = { viewModel.onEvent(WalletEvent.ErrorDialogClosed) },
                text = { Text(stringResource(R.string.common_body_error_common)) },
                confirmButton = {
                    TextButton({ viewModel.onEvent(WalletEvent.ErrorDialogClosed) }) { Text(stringResource(R.string.common_button_close)) }
                },
            )

            // An empty onboardings list shows nothing. Dismissing outside the dialog goes to
            // onboardingCancelClicked and not to the next-button path.
            null -> state.onboardings.firstOrNull()?.let { onboarding ->
                // The first pending onboarding is shown; it leaves the list once answered.
                AlertDialog(
                    onDismissRequest = callbacks.onboardingCancelClicked,
                    title = { Text(stringResource(onboarding.titleResId)) },
                    text = { Text(stringResource(onboarding.descriptionResId)) },
                    confirmButton = {
                        TextButton({
                            // One press fires both callbacks with the same onboarding, next first
                            // and shown second.
                            callbacks.onboardingNextButtonClicked(onboarding)
                            callbacks.onboardingShown(onboarding)
                        }) { Text(stringResource(onboarding.buttonResId)) }
                    },
                )
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Effects are collected only while the activity is at least STARTED. Collection is
            // cancelled on stop and restarted on the next start, so no navigation is launched from
            // a stopped activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    val activity = this@CourierWalletDetailsActivity
                    // Each effect maps to one call. Pending replenishments open through
                    // pendingReplenishmentLauncher, so returning from that screen triggers the
                    // reload registered above.
                    when (effect) {
                        WalletEffect.Finish -> finish()
                        is WalletEffect.TransactionClicked -> CourierNavigator.openArchiveOrderDetails(activity, effect.orderId)
                        is WalletEffect.WalletOpened -> CourierNavigator.openWithdrawFunds(activity)
                        is WalletEffect.PendingReplenishmentsClicked ->
                            CourierNavigator.openPendingReplenishments(activity, pendingReplenishmentLauncher, effect.walletId)
                        is WalletEffect.ReplenishWithPaymentSystem ->
                            CourierNavigator.openRefillWithInternalPaymentSystem(activity, effect.walletId, effect.paymentSystem)
                        is WalletEffect.ReplenishWalletClicked -> CourierNavigator.openCalneVoSystems(activity, effect.walletId)
                        is WalletEffect.ContactSupportRequested -> notificationClickHandler.openBrowserUrl(activity, effect.phoneNumber)
                    }
                }
            }
        }
    }
}

/**
 * SpaceBetween on a full-size column keeps the title and description at the top and pushes the
 * call button to the bottom edge.
 */
@Composable
internal fun BlacklistRestrictionContent(callbacks: WalletDetailsCallbacks) {
    Column(
        modifier = Modifier.fillMaxSize().padding(AppDimens.space16),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            Text(stringResource(R.string.onboarding_trust_pay_blacklistedRestriction_title))
            Text(stringResource(R.string.onboarding_trust_pay_blacklistedRestriction_descriptionBalance_descriptionPayment))
        }
        // The button only forwards the tap to onBlacklistRestrictionCallClicked.
        DriverButton(
            Modifier.fillMaxWidth(),
            BannerButtonState(
                text = stringResource(R.string.common_callSupportCenter),
                onClick = callbacks.onBlacklistRestrictionCallClicked,
            ),
        )
    }
}

@Composable
internal fun WalletDetailsContent(state: ViewState, callbacks: WalletDetailsCallbacks) {
    // Rows come in a fixed order: the balance when present, then one button per action, then the
    // history rows, spinner or error button.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // A null balanceState adds no row at all.
        state.balanceState?.let { balance ->
            item {
                // The balance is formatted without a sign, while transaction amounts below pass
                // withSign = true.
                Text(
                    text = balance.moneyAmount.formatWithCurrency(balance.currencySymbol),
                    modifier = Modifier.fillMaxWidth().padding(vertical = AppDimens.space16),
                    textAlign = TextAlign.Center,
                )
            }
        }
        // orEmpty turns a null actionsState into zero buttons.
        items(state.actionsState?.possibleActions.orEmpty()) { action ->
            DriverButton(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.space16, vertical = AppDimens.space8),
                BannerButtonState(
                    text = stringResource(action.titleResId),
                    onClick = WalletDetailsActionLambda(callbacks, action),
                    icon = action.iconResId,
                ),
            )
        }
        // Content flattens every section's items into one run of rows, and the sections add no
        // rows of their own.
        when (val history = state.transactionsHistoryState) {
            is ViewState.TransactionsHistoryState.Content ->
                items(history.transactionSections.flatMap { it.items }) { transaction ->
                    val orderId = transaction.orderId
                    // Each row shows the signed amount as text and the remaining balance as value.
                    // onClick is null when the transaction has no orderId; otherwise it reports
                    // that id.
                    TitleValue(
                        item = TitleValueItem(
                            text = transaction.balanceAmount.formatWithCurrency(transaction.currencySymbol, withSign = true),
                            value = transaction.remainingBalanceAmount.formatWithCurrency(transaction.currencySymbol),
                        ),
                        showDivider = true,
                        onClick = orderId?.let { { callbacks.onTransactionClicked(it) } },
                    )
                }

            ViewState.TransactionsHistoryState.Loading -> item { CircularProgressIndicator(Modifier.padding(AppDimens.space16)) }
            // The error row reuses onPullToRefreshTriggered, which is loadTransactionsHistory, so
            // tapping it retries the history load.
            ViewState.TransactionsHistoryState.Error -> item {
                TextButton(callbacks.onPullToRefreshTriggered) { Text(stringResource(R.string.common_body_error_common)) }
            }

            // A null history state adds no row.
            null -> Unit
        }
    }
}

@Composable
internal fun PendingReplenishmentsMenu(state: ViewState, callbacks: WalletDetailsCallbacks) {
    // The button stays in place whatever the flag; showPendingReplenishmentsMenuItem only switches
    // it between enabled and disabled.
    IconButton(onClick = WalletDetailsSecondaryLambda(callbacks), enabled = state.showPendingReplenishmentsMenuItem) {
        Icon(Icons.Filled.List, contentDescription = null)
    }
}
