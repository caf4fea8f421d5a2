/*
 * Shows one news or proposal item on a Compose screen, with the item id passed in as an intent
 * extra. The view model drives the screen. Back presses are sent to it as events, and the one-shot
 * actions it emits are turned here into activity launches or into finish. Its progress flow
 * switches the base class progress indicator on and off.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ui.theme.ComposeTheme

class NewsAndProposalsDetailsActivity : BaseComposeActivity() {

    companion object {
        /**
         * The same key is used to write the extra in newIntent and to read it back in onCreate.
         */
        private const val EXTRA_NEWS_ID = "EXTRA_NEWS_ID"

        fun newIntent(context: Context, newsId: String): Intent =
            Intent(context, NewsAndProposalsDetailsActivity::class.java).apply {
                putExtra(EXTRA_NEWS_ID, newsId)
            }

        fun start(context: Context, newsId: String) {
            context.startActivity(newIntent(context, newsId))
        }
    }

    /**
     * The view model is resolved lazily through the Kodein container on first access.
     */
    private val viewModel: NewsAndProposalsDetailsViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses go through the view model rather than finishing directly. The activity
        // closes only when Close arrives.
        addBackCallbackWithDefaults { viewModel.onEvent(NewsDetailsEvent.BackClicked) }
        // Both collectors are launched before the id is handed to the view model and before the
        // content is set.
        observeEffects()
        observeProgress()

        // getStringExtra returns null if the activity was started without this extra, and
        // setNewsId receives that nullable value unchanged.
        viewModel.setNewsId(intent.getStringExtra(EXTRA_NEWS_ID))

        setContent {
            ComposeTheme {
                NewsAndProposalsDetailsContent(viewModel = viewModel)
            }
        }
    }

    private fun observeEffects() {
        // Unlike progress, effects are collected for the whole life of lifecycleScope, not just
        // while the activity is started. So an action can still launch another screen while this
        // one is in the background.
        lifecycleScope.launch {
            viewModel.effects.collect { action ->
                when (action) {
                    // Close is the only branch that ends this activity, and a back press reaches
                    // it only through the view model.
                    NewsDetailsAction.Close -> finish()
                    NewsDetailsAction.NavigateToServiceMessages -> Launcher.startServiceMessagesActivity(this@NewsAndProposalsDetailsActivity)
                    is NewsDetailsAction.NavigateToBonus -> Launcher.startBonusesActivity(this@NewsAndProposalsDetailsActivity, action.walletId)
                    NewsDetailsAction.NavigateToBonusWalletSelection -> Launcher.startFleetsActivity(this@NewsAndProposalsDetailsActivity)
                    NewsDetailsAction.NavigateToAccount -> Launcher.startAccountActivity(this@NewsAndProposalsDetailsActivity)
                    NewsDetailsAction.NavigateToVehicleDetails -> Launcher.startVehiclesActivity(this@NewsAndProposalsDetailsActivity)
                    // This opens the same vehicles screen as vehicle details, and differs only by
                    // the extra argument 1.
                    NewsDetailsAction.NavigateToSelectVehicle -> Launcher.startVehiclesActivity(this@NewsAndProposalsDetailsActivity, 1)
                    is NewsDetailsAction.NavigateToWallet -> Launcher.startWalletDetailsActivity(this@NewsAndProposalsDetailsActivity, action.walletId, false)
                    NewsDetailsAction.NavigateToWallets -> Launcher.startWalletsActivity(this@NewsAndProposalsDetailsActivity)
                    NewsDetailsAction.NavigateToAboutService -> Launcher.startAboutServiceActivity(this@NewsAndProposalsDetailsActivity)
                    NewsDetailsAction.NavigateToSettings -> Launcher.startSettingsActivity(this@NewsAndProposalsDetailsActivity)
                    is NewsDetailsAction.NavigateToStatistics -> Launcher.startStatisticsActivity(this@NewsAndProposalsDetailsActivity, action.walletId)
                    NewsDetailsAction.NavigateToStatisticsWalletSelection -> Launcher.startMultiRenvoToActivity(this@NewsAndProposalsDetailsActivity)
                    NewsDetailsAction.NavigateToKarma -> Launcher.startEvrivelKarmaActivity(this@NewsAndProposalsDetailsActivity)
                    is NewsDetailsAction.NavigateToBrowser -> Launcher.openUrl(this@NewsAndProposalsDetailsActivity, action.url)
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity stops and restarts it each
            // time it returns to STARTED, so the indicator only changes while the screen is
            // visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { isLoading -> showProgress(isProgress = isLoading) }
            }
        }
    }
}
