/*
 * Shows a Compose screen for a refill, given a wallet id and an amount through an intent from
 * createIntent. The activity passes both values to the view model once in onCreate, renders its
 * state flow and watches its event flow for navigation. Event collection is started before the
 * initial data is set.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.torrivo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import app.courier.navigation.CourierNavigator
import org.kodein.di.instance
import theme.ComposeTheme

internal class CourierTorriVoActivity : BaseComposeActivity() {
    private val viewModel: TorriVoScreen by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeNavigationActions()
        // If the activity was started without createIntent, walletId is null and amount falls back
        // to 0.
        viewModel.setInitialData(
            walletId = intent.getStringExtra(WALLET_ID_EXTRA),
            amount = intent.getIntExtra(REFILL_AMOUNT_EXTRA, 0),
        )

        setContent {
            // collectAsState recomposes the content each time the view model publishes a new
            // state.
            val uiState by viewModel.state.collectAsState()
            ComposeTheme {
                CourierTorriVoContent(
                    state = uiState,
                    onDone = viewModel::onDoneClicked,
                )
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start, so events are not handled in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    if (event == TorriVoScreen.Event.NavigateToMainActivity) {
                        CourierNavigator.openMainCleared(this@CourierTorriVoActivity)
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        private const val WALLET_ID_EXTRA = "WALLET_ID_EXTRA"
        private const val REFILL_AMOUNT_EXTRA = "REFILL_AMOUNT_EXTRA"

        /**
         * The extra keys are private, so this is the only way for other code to build a valid
         * launch intent.
         */
        fun createIntent(
            context: Context,
            walletId: String,
            amount: Int,
        ): Intent =
            Intent(context, CourierTorriVoActivity::class.java).apply {
                putExtra(WALLET_ID_EXTRA, walletId)
                putExtra(REFILL_AMOUNT_EXTRA, amount)
            }
    }
}

/**
 * Forwards state and the done callback unchanged to TorriVoContent.
 */
@Composable
private fun CourierTorriVoContent(
    state: TorriVoScreen.ViewState,
    onDone: () -> Unit,
) {
    TorriVoContent(state, onDone)
}
