/*
 * Shows a Compose list of pending replenishments for one wallet and closes with RESULT_OK when the
 * user goes back, when the screen's first callback fires, or when the view model reports a missing
 * wallet id. onCreate passes the wallet id from the intent to the view model before building the
 * content. It then registers back handling and starts collecting one-off view model events, which
 * either finish the activity or open the info URL in support chat.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.pendingreplenishments

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import app.courier.replenishments.InfoCallbacks
import app.courier.replenishments.CourierPendingReplenishmentScreen
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.pendingreplenishments.CourierPendingReplenishmentViewModel.ViewEvent

class CourierPendingReplenishmentsActivity : BaseComposeActivity() {

    companion object

    /**
     * Resolved lazily through Kodein on first access.
     */
    private val viewModel: CourierPendingReplenishmentViewModel by instance()

    @Composable
    private fun PendingReplenishmentsContent() {
        // Recomposes whenever the view model's state flow emits.
        val state by viewModel.state.collectAsState()

        // The second callback forwards info clicks to the view model, whose event stream can
        // answer with OpenInfoUrl.
        CourierPendingReplenishmentScreen(
            state.pendingReplenishments,
            state.replenishmentInfoUrl,
            InfoCallbacks(this::setResultAndFinish, viewModel::onInfoClicked)
        )
    }

    private fun handleNavigationActions() {
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so events emitted while
            // stopped are not handled here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        ViewEvent.WalletIdMissing -> setResultAndFinish()
                        is ViewEvent.OpenInfoUrl -> notificationClickHandler.openSupportChat(
                            this@CourierPendingReplenishmentsActivity,
                            it.url
                        )
                    }
                }
            }
        }
    }

    private fun setResultAndFinish() {
        // Every exit path reports RESULT_OK, including back presses.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields null, which is passed on unchanged.
        viewModel.setWalletId(intent.getStringExtra("WALLET_ID_EXTRA"))

        setContent {
            ComposeTheme {
                PendingReplenishmentsContent()
            }
        }

        registerBackPressCallback()
        handleNavigationActions()
    }

    private fun registerBackPressCallback() {
        // Created enabled, so it always replaces the default back behaviour.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = setResultAndFinish()
        })
    }
}
