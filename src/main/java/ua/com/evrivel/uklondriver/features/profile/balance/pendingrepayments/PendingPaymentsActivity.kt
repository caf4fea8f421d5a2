/*
 * Shows the pending-payments screen for one wallet: the wallet id from the launching intent goes
 * to PendingPaymentsViewModel, PendingPaymentsContent draws the UI, and the activity acts on the
 * view model's output. One-off effects become navigation or closing with a result, and the screen
 * state's load kind drives the progress overlay. Back presses are sent to the view model as an
 * event, so it decides when to emit Close.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import app.ui3.Launcher
import org.kodein.di.instance
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoActivity
import ua.com.evrivel.uklondriver.features.web.WebActivity

class PendingPaymentsActivity : BaseComposeActivity() {

    private val viewModel: PendingPaymentsViewModel by instance()

    companion object {
        // Launching through the caller's ActivityResultLauncher lets the caller receive RESULT_OK
        // when this screen ends through the Close effect.
        fun start(activity: Activity, pendingPaymentsLauncher: ActivityResultLauncher<Intent>, walletId: String) {
            val intent = Intent(activity, PendingPaymentsActivity::class.java).apply {
                putExtra(WALLET_ID_EXTRA, walletId)
            }
            pendingPaymentsLauncher.launch(intent)
        }

        private const val WALLET_ID_EXTRA = "WALLET_ID_EXTRA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back press does not finish the activity here; closing happens only when the view
        // model answers with Close.
        addBackCallbackWithDefaults {
            viewModel.onEvent(PendingPaymentsEvent.BackClicked)
        }
        // If the activity was started without this extra, getStringExtra yields null, and the view
        // model receives that null unchanged.
        viewModel.setWalletId(intent.getStringExtra(WALLET_ID_EXTRA))
        setContent {
            ComposeTheme {
                PendingPaymentsContent(
                    viewModel = viewModel
                )
            }
        }
        observeEffects()
        observeProgress()
    }

    private fun openWebPage(action: PendingPaymentsAction.OpenUrl) {
        Launcher.startWebActivity(
            context = this,
            url = action.url,
            pageType = WebActivity.WebPageType.SIMPLE_PAGE
        )
    }

    /**
     * The card target's navigation carries the wallet id so TorriVo can route back to this wallet.
     * No result is set before finish(), so the launcher gets the default RESULT_CANCELED.
     */
    private fun showTorriVo(action: PendingPaymentsAction.NavigateToWithdrawSuccess) {
        Launcher.startTorriVoActivity(
            context = this,
            refillTarget = TorriVoActivity.RefillTarget.Card(
                refillTo = action.panTruncated,
                withdrawType = WithdrawType.CardWithdrawType(null),
                navigation = TorriVoActivity.RefillTarget.Card.CardNavigation.Wallet(
                    walletId = action.walletId
                )
            )
        )
        finish()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and resumes on the next
            // start. An effect emitted meanwhile is handled only if the effects flow keeps it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        PendingPaymentsAction.Close -> finishWithResult()
                        is PendingPaymentsAction.OpenUrl -> openWebPage(effect)
                        is PendingPaymentsAction.NavigateToWithdrawSuccess -> showTorriVo(effect)
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenState.collect { state ->
                    // Only full-screen loading shows the activity's progress overlay
                    val isFullScreenLoading = when (state.loadState) {
                        PendingPaymentsState.LoadState.FULL_SCREEN -> true
                        PendingPaymentsState.LoadState.SWIPE_TO_REFRESH -> false
                        PendingPaymentsState.LoadState.NONE -> false
                    }
                    showProgress(isProgress = isFullScreenLoading)
                }
            }
        }
    }

    /**
     * RESULT_OK is sent without a data intent, so the caller learns only that the screen closed
     * normally.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
