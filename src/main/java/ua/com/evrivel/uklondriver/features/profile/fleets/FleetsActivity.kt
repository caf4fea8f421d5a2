/*
 * Shows the wallet list screen in Compose and keeps it in step with FleetsViewModel. The
 * composable reads the view model's wallet state, toggles the progress overlay from it, and passes
 * wallet clicks, reloads and back presses back out as callbacks. A separate coroutine collects the
 * view model's one-off events and turns a wallet click into Launcher.startBonusesActivity with
 * that wallet's id.
 */
package ua.com.evrivel.uklondriver.features.profile.fleets

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import app.ui3.Launcher
import app.resource.Resource
import theme.ComposeTheme
import app.theme2.ActivityTransitions
import org.kodein.di.instance
import ui.profile.fleets.FleetsScreen

class FleetsActivity : BaseComposeActivity() {

    private val viewModel: FleetsViewModel by instance()

    @Composable
    private fun FleetsContent() {
        // collectAsState recomposes FleetsContent on every new Resource, so the overlay and the
        // screen always reflect the latest emitted state.
        val walletsState = viewModel.walletsState.collectAsState().value
        // The progress overlay is shown only while the wallets are loading
        val showProgressOverlay = walletsState is Resource.Loading
        if (showProgressOverlay) showProgress() else hideProgress()
        FleetsScreen(
            walletsState,
            onWalletClickedCallback = viewModel::onWalletClicked,
            onReloadCallback = viewModel::onRefresh,
            onBackPressed = ::finish,
        )
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and restarts on each
            // return to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionFlow.collect { action: FleetsViewModel.Event ->
                    when (action) {
                        is FleetsViewModel.Event.WalletClicked -> Launcher.startBonusesActivity(this@FleetsActivity, action.walletId)
                    }
                }
            }
        }
    }

    /**
     * Any close that goes through finish, including the screen's back callback, gets the close
     * transition after the base finish.
     */
    override fun finish() {
        super.finish()
        ActivityTransitions.applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme {
                FleetsContent()
            }
        }
        // Runs once per onCreate, after the content is set, so a recreated activity subscribes
        // again.
        observeNavigationActions()
    }
}
