/*
 * Shows a wallet's details on a Compose screen whose state, one-shot effects and flags all come
 * from an injected view model. onCreate hands the intent's wallet id to the view model, starts
 * lifecycle-bound collectors, sets the Compose content and sends back presses to the view model.
 * The composable renders the view state, opens a modal contacts sheet when the state asks for one,
 * and forwards each user callback to a view model method. Effects become activity launches through
 * Launcher, and an OK result from the pending payments screen triggers a retry.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.theme2.ActivityTransitions
import kotlinx.coroutines.launch
import app.ui3.Launcher
import org.kodein.di.instance
import app.payment.PaymentAction
import theme.ComposeTheme

class WalletDetailsActivity : BaseComposeActivity() {

    private val viewModel: WalletDetailsViewModel by instance()

    private val usabillaWrapper: UsabillaWrapper by instance()

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * reaches STARTED. Only the pending payments launch uses it, so only that screen's result
     * reaches handleActivityResult.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is absent, getStringExtra returns null and that null is passed on
        // unchanged.
        viewModel.setWalletId(intent.getStringExtra("WALLET_ID_EXTRA"))

        // These collectors start before setContent. Each one stops when the activity drops below
        // STARTED and starts again when it returns.
        observeNavigationActions()
        observeLoading()
        observeScreenCaptureRestriction()
        observeDialogs()

        setContent {
            ComposeTheme {
                renderContent()
            }
        }

        // Back presses do not finish the activity directly. The view model decides, and closing
        // happens through the Finish effect in handleNavigation.
        ActivityTransitions.addOnBackPressedCallback(this, this) {
            viewModel.onNavigationBack()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The reload uses whatever wallet id the view model already holds. This method reads
        // nothing from the new intent.
        viewModel.onReloadContent()
    }

    @Composable
    private fun renderContent() {
        val wallerDetailsViewState by viewModel.viewState.collectAsState()

        // With skipHalfExpanded set, show() moves the sheet straight from hidden to fully
        // expanded.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // remember keeps this value across recompositions. openBottomSheet stores the requested
        // sheet data here before it starts the show animation.
        var currentBottomSheetData by remember {
            mutableStateOf<WalletDetailsViewModel.ViewState.BottomSheetState.ContactsBottomSheet?>(
                null
            )
        }
        val scope = rememberCoroutineScope()

        // hide() suspends until the sheet has finished hiding, so postAction runs only after the
        // sheet is gone. An action started from the sheet therefore never overlaps its closing
        // animation.
        val closeBottomSheet: (postAction: () -> Unit) -> Unit = { postAction: () -> Unit ->
            scope.launch {
                bottomSheetState.hide()
                postAction.invoke()
            }
        }

        // The show() call runs in the composition's coroutine scope. It is cancelled if the
        // composable leaves the composition.
        val openBottomSheet: (data: WalletDetailsViewModel.ViewState.BottomSheetState.ContactsBottomSheet) -> Unit =
            { data: WalletDetailsViewModel.ViewState.BottomSheetState.ContactsBottomSheet ->
                currentBottomSheetData = data
                scope.launch {
                    bottomSheetState.show()
                }
            }

        // The contacts sheet is shown whenever the view state asks for it
        val currentBottomSheetState = wallerDetailsViewState.bottomSheetState
        // show() is launched once per requested sheet state, not again on each recomposition.
        if (currentBottomSheetState is WalletDetailsViewModel.ViewState.BottomSheetState.ContactsBottomSheet) {
            LaunchedEffect(currentBottomSheetState) {
                openBottomSheet(currentBottomSheetState)
            }
        }

        WalletDetailsScreen(
            viewState = wallerDetailsViewState,
            callbacks = WalletDetailsCallbacks(
                onActionClicked = viewModel::onActionClicked,
                onPullToRefreshTriggered = viewModel::onRefreshContent,
                onBackPressed = viewModel::onNavigationBack,
                onboardingShown = viewModel::onOnboardingShown,
                onboardingNextButtonClicked = viewModel::onOnboardingApproved,
                onboardingCancelClicked = viewModel::onboardingCancelClicked,
                onPendingPaymentsClicked = viewModel::pendingPaymentsClicked,
                onBlacklistRestrictionCallClicked = viewModel::blacklistRestrictionCallClicked,
                onContactSupportClicked = viewModel::onContactSupportClicked,
                onTransactionClicked = viewModel::onTransactionClicked
            ),
            bottomSheetState = bottomSheetState,
            closeBottomSheet = closeBottomSheet
        )
        // Dialog events coming from the view state are sent back to the view model through
        // onEvent.
        HandleDialogs(wallerDetailsViewState.dialogState, viewModel::onEvent)
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancelled screen, leaves the state unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onRetry()
        }
    }

    /**
     * Loading values from the view model switch the base activity's progress indicator on or off
     * through handleLoading.
     */
    private fun observeLoading() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.blacklistLoading.collect {
                    handleLoading(it)
                }
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    handleNavigation(it)
                }
            }
        }
    }

    private fun observeScreenCaptureRestriction() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenCaptureRestriction.collect {
                    handleScreenCapture(it)
                }
            }
        }
    }

    private fun observeDialogs() {
        // LiveData observation is tied to this activity's lifecycle. Each event's two parts go to
        // the tracker together with the fragment manager it needs.
        viewModel.usabillaEvent.observe(this) { event ->
            usabillaWrapper.trackEvent(event.first, event.second, supportFragmentManager)
        }
    }

    private fun handleLoading(loading: Boolean) {
        showProgress(isProgress = loading)
    }

    private fun handleScreenCapture(restrict: Boolean) {
        // Only true acts here. A false value does not turn screen capture back on, so once
        // disabled it stays that way for this activity.
        if (restrict) {
            ActivityTransitions.disableScreenCapture(this)
        }
    }

    /**
     * The screen name BaseComposeActivity reports; never reassigned here.
     */
    override var screenName: String = "balance"

    /**
     * Each effect maps to exactly one launch, and every launch passes the wallet id carried by the
     * effect. Pending payments is the only launch routed through resultLauncher, so only its OK
     * result causes a retry.
     */
    private fun handleNavigation(action: WalletDetailsViewModel.WalletEffect) {
        when (action) {
            is WalletDetailsViewModel.WalletEffect.ContactSupport -> {
                Launcher.callPhone(this, action.phoneNumber)
            }

            is WalletDetailsViewModel.WalletEffect.OpenPaymentMethods -> {
                Launcher.startCalneVoSystemsActivity(this, action.walletId)
            }

            is WalletDetailsViewModel.WalletEffect.OpenPendingPayments -> {
                Launcher.startPendingPaymentsActivity(this, resultLauncher, action.walletId)
            }

            is WalletDetailsViewModel.WalletEffect.OpenTransactionDetails -> {
                Launcher.startArchiveOrderDetailsActivity(this, action.orderId, action.orderType, true)
            }

            is WalletDetailsViewModel.WalletEffect.OpenWalletSettings -> {
                Launcher.startRenreZaActivity(this, action.walletId)
            }

            is WalletDetailsViewModel.WalletEffect.OpenWithdrawFundsOptions -> {
                Launcher.startWithdrawFundsOptionsActivity(this, action.walletId, action.launchingSource)
            }

            is WalletDetailsViewModel.WalletEffect.PaymentSystemSelected -> {
                Launcher.startRefillWithInternalPaymentSystemActivity(
                    this,
                    action.walletId,
                    PaymentAction.TRANSFER_MONEY,
                    action.paymentSystem
                )
            }

            is WalletDetailsViewModel.WalletEffect.ExternalPaymentSystemSelected -> {
                Launcher.startRefillWithExternalPaymentSystemActivity(
                    this, action.externalPaymentSystem, action.paymentMethod, action.walletId
                )
            }

            // Finish is handled as a single object case, not a type check. Apart from the system
            // back handling, it is the only path in this activity that calls finish().
            WalletDetailsViewModel.WalletEffect.Finish -> finish()
        }
    }

    companion object
}
