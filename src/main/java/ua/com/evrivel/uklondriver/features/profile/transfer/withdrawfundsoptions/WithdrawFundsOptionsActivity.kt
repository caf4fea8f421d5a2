/*
 * Shows a driver's withdrawal options in a Compose screen and forwards every user action to a
 * WithdrawFundsOptionsViewModel taken from the Kodein container. The view model's state flow
 * drives the screen, the bottom sheet and the dialogs. Its separate loading and navigationEvents
 * flows are collected while the activity is at least STARTED, and they turn into a progress
 * indicator and into launches of other screens. The wallet id and the launching source come from
 * the intent extras and are passed to the view model before any UI is set.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import app.profile.transfer.ClickListeners
import app.ui3.Launcher
import org.kodein.di.instance
import app.payment.PaymentAction
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel.Event
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel.LaunchingSource
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel.NavigationEvent
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel.ViewState
import ua.com.evrivel.uklondriver.features.web.WebActivity

class WithdrawFundsOptionsActivity : BaseComposeActivity() {
    private val viewModel: WithdrawFundsOptionsViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses become a view model event rather than finishing here directly; the activity
        // closes only when the view model emits NavigationEvent.Finish.
        addBackCallbackWithDefaults {
            viewModel.onEvent(Event.BackClicked)
        }
        // This runs before setContent and before the observers start, so the first state
        // collection and the first events already see this wallet id and source; either value may
        // be null if the extra is missing.
        viewModel.setInitialData(walletId, getLaunchingSource())

        setContent {
            ComposeTheme {
                TransferListContent()
            }
        }

        // Both observers are started last, after the content is set.
        observeLoading()
        observeNavigationActions()
    }

    @Composable
    private fun TransferListContent() {
        val viewState = viewModel.state.collectAsState().value
        val coroutineScope = rememberCoroutineScope()
        // skipHalfExpanded makes show() go straight to fully expanded, with no intermediate
        // half-height stop.
        val bottomState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        val openBottomSheet: () -> Unit = {
            coroutineScope.launch { bottomState.show() }
        }
        // The callback given to the screen lets a sheet action run only after the sheet has
        // closed, not while it is still visible.
        val closeBottomSheet: (postAction: () -> Unit) -> Unit = { postAction ->
            coroutineScope.launch {
                bottomState.hide()
                // This runs only after hide() returns, because hide() suspends until the hide
                // animation ends.
                postAction()
            }
        }

        // The sheet opens whenever the state carries new bottom-sheet content, and this check runs
        // again only when that content changes. Hiding is never driven from here; it goes only through
        // closeBottomSheet.
        val bottomSheetContent = (viewState as? ViewState.Content)?.bottomSheetContent
        LaunchedEffect(bottomSheetContent) {
            if (bottomSheetContent != null) {
                openBottomSheet()
            }
        }

        WithdrawFundsOptionsScreen(
            viewState = viewState,
            bottomSheetState = bottomState,
            clickListeners = ClickListeners(
                onItemClicked = viewModel::handleItemClicked,
                onReloadCallback = { viewModel.loadContent(true) },
                onBackPressed = { viewModel.onEvent(Event.BackClicked) },
                onSaveClicked = viewModel::onSaveClicked,
                onRightIconClicked = viewModel::onItemActionClicked,
                onContactSupportButtonClicked = viewModel::onContactSupportButtonClicked,
                onContactSupportClicked = viewModel::onContactSupportClicked,
                closeBottomSheet = closeBottomSheet,
                onPrivateEntrepreneurDetailsClicked = viewModel::onPrivateEntrepreneurDetailsClicked,
                onLongItemClicked = viewModel::onPaymentCardItemClicked,
                onRevealItemClicked = viewModel::onItemRevealActionClicked,
            ),
        )

        // Dialog state exists only in the Content state, so any other state passes null here.
        HandleDialogs(
            dialogState = (viewState as? ViewState.Content)?.dialogState,
            onEvent = viewModel::onEvent,
        )
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts from
            // scratch when it returns, so progress updates are not applied to a stopped activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect { show ->
                    this@WithdrawFundsOptionsActivity.showProgress(show)
                }
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Navigation is triggered only while the activity is at least STARTED, so screens
                // are not launched from a stopped activity.
                viewModel.navigationEvents.collect { navEvent -> handleNavigation(navEvent) }
            }
        }
    }


    /**
     * Each event subtype maps to exactly one action; the walletId and navigationState of the
     * card-binding event are forwarded unchanged.
     */
    private fun handleNavigation(navEvent: NavigationEvent) {
        when (navEvent) {
            is NavigationEvent.ConfirmCodeNavigation -> {
                Launcher.startCardBindingActivity(
                    this,
                    action = PaymentAction.ADD_CARD,
                    navigationState = navEvent.navigationState,
                    walletId = navEvent.walletId
                )
            }

            is NavigationEvent.ContactSupport -> {
                Launcher.callPhone(this, navEvent.phone)
            }

            is NavigationEvent.OpenUrl -> {
                Launcher.startWebActivity(
                    this,
                    url = navEvent.url,
                    webPageType = WebActivity.PageType.SIMPLE_PAGE
                )
            }

            NavigationEvent.Finish -> finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity is reused, so content is reloaded the same way the reload button does it.
        // setIntent is not called, so walletId and the launching source still read the intent the
        // activity was first created with.
        viewModel.loadContent(true)
    }

    /**
     * On API 33 and above the typed overload returns null on a type mismatch; on older versions
     * the safe cast gives the same null result.
     */
    private fun getLaunchingSource(): LaunchingSource? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("LAUNCHING_SOURCE", LaunchingSource::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("LAUNCHING_SOURCE") as? LaunchingSource
        }

    /**
     * The extra is read again on each access, so this is null whenever the intent lacks it.
     */
    private val walletId: String?
        get() = intent.getStringExtra("WALLET_ID_EXTRA")

    companion object
}
