package ua.com.evrivel.uklondriver.features.profile.balance

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.network.base.ProgressView
import app.profile.balance.WalletsScreen
import app.profile.balance.WalletsViewModel
import app.resource.Resource
import app.theme2.ActivityTransitions
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import ui.theme.ComposeTheme

class WalletsActivity : BaseComposeActivity() {

    private val viewModel by viewModel<WalletsViewModel>()

    @Composable
    private fun WalletsContent() {
        // The value is null until the first emission; null is not Loading, so the progress
        // indicator stays hidden.
        val walletsState = viewModel.balanceState().observeAsState().value
        // Progress indicator follows the loading state on every recomposition
        if (walletsState is Resource.Loading) {
            ProgressView.showProgress(this, isVisible = true)
        } else {
            ProgressView.showProgress(this, isVisible = false)
        }
        WalletsScreen(
            walletsState = walletsState,
            onWalletClicked = { viewModel.onWalletClicked(it) },
            createCorporateWallet = { viewModel.createCorporateWallet() },
            onBack = ::finish
        )
    }

    /**
     * Every close runs through here, including onBack from the screen, so the sliding effect is
     * applied right after super.finish() each time.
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
        observeMessages()
    }

    private fun observeMessages() {
        // With the activity as owner, wallet details open only while it is started.
        viewModel.walletDetails().observe(this) { wallet ->
            Launcher.startWalletDetailsActivity(this, wallet, true)
        }
    }
}
