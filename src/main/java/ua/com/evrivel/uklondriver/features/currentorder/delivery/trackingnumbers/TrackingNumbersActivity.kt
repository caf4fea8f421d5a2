/*
 * Shows a Compose screen of tracking numbers for the order whose id comes in the launching intent,
 * and closes when that id is missing or when the view model asks. onCreate reads the extras,
 * starts listening for events, hands the id to the view model and only then sets the content. The
 * composable collects the view model's state flow, so the screen redraws when the loaded list
 * arrives.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.trackingnumbers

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
import org.kodein.di.instance
import theme.ComposeTheme
import trackingnumbers.TrackingNumbersScreen

class TrackingNumbersActivity : BaseComposeActivity() {

    private val viewModel: TrackingNumbersViewModel by instance()

    @Composable
    private fun TrackingNumbersContent(isReturning: Boolean) {
        val state by viewModel.state.collectAsState()

        TrackingNumbersScreen(state, isReturning, ::finish)
    }

    private fun handleNavigationEvents() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and because events replay
            // their last value, a close request emitted while stopped still finishes the activity
            // after restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is TrackingNumbersViewModel.Event.CloseRequested -> finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an order id nothing could load, so the activity finishes before any content is
        // set.
        val orderId = intent.getStringExtra("ORDER_ID_EXTRA") ?: return finish()
        val isReturning = intent.getBooleanExtra("IS_RETURNING_EXTRA", false)

        handleNavigationEvents()

        viewModel.setOrderId(orderId)

        setContent {
            ComposeTheme {
                TrackingNumbersContent(isReturning)
            }
        }
    }

    companion object
}
