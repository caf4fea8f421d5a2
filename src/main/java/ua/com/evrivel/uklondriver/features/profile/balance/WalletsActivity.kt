/*
 * Shows the wallets in a Compose screen driven by the view model's balance state, and shows the
 * activity's progress indicator while that state is loading. Wallet clicks and reload requests go
 * back to the view model, whose wallet-details stream then opens a details activity. Every close
 * plays a sliding transition.
 */
package ua.com.evrivel.uklondriver.features.profile.balance

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.profile.balance.WalletsScreen
import app.profile.balance.WalletsViewModel
import app.resource.Resource
import app.theme2.ActivityTransitions
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import delegates.viewModel
import ui.theme.ComposeTheme

class WalletsActivity : BaseComposeActivity() {

    private val viewModel by viewModel<WalletsViewModel>()

    @Composable
    private fun WalletsContent() {
        // The value is null until the first emission; nothing is drawn until then.
        val walletsState = viewModel.balanceState().observeAsState().value ?: return
        // Progress indicator follows the loading state on every recomposition
        if (walletsState is Resource.Loading<*>) {
            showProgress()
        } else {
            hideProgress()
        }
        WalletsScreen(
            resource = walletsState,
            onWalletClickedCallback = { viewModel.onWalletClicked(it) },
            onReloadCallback = { viewModel.loadWallets() },
            onBackPressed = ::finish
        )
    }

    /**
     * The back callback passed to the screen is this method, so closing from the screen also gets
     * the transition.
     */
    override fun finish() {
        super.finish()
        ActivityTransitions.applySlidingCloseEffect(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme {
                WalletsContent()
            }
        }
        // Registered once in onCreate, beside the content, so that detail launches do not depend
        // on recomposition.
        observeMessages()
    }

    private fun observeMessages() {
        // Each emitted wallet opens its details activity with the flag set to true; events arrive
        // only while this activity is at least started.
        viewModel.walletDetails().observe(this) { wallet ->
            Launcher.startWalletDetailsActivity(this, wallet, true)
        }
    }
}
