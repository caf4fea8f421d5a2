/*
 * Shows a Compose screen with buyout details for one archived order, driven by a view model
 * obtained from Kodein. onCreate passes the order id from the intent extra to the view model,
 * starts listening for navigation events, then sets the Compose content. The screen renders the
 * view model's state, its back icon calls the view model, and a ToBack event from the view model
 * finishes the activity.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.buyout

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import buyoutmodels.BuyoutCallbacks
import kotlinx.coroutines.launch
import org.kodein.di.instance
import theme.ComposeTheme

class CourierBuyoutDetailsActivity : BaseComposeActivity() {

    private val viewModel: CourierBuyoutDetailsViewModel by instance()

    @Composable
    private fun CourierBuyoutDetailsContent() {
        val uiState by viewModel.uiState.collectAsState()
        CourierBuyoutDetailsScreen(
            viewState = uiState,
            callbacks = BuyoutCallbacks(navigationIcon = { viewModel.onBackPressed() }),
        )
    }

    /*--- Lifecycle ---*/

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        // When the extra is absent, setup receives null.
        viewModel.setup(intent.getStringExtra("extra_archive_order_id"))
        observeNavigationActions()
        setContent {
            ComposeTheme {
                CourierBuyoutDetailsContent()
            }
        }
    }

    /*--- Other ---*/

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least started and restarts after each
            // stop.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect {
                    when (it) {
                        is CourierBuyoutDetailsViewModel.ViewModelEvent.ToBack -> finish()
                        else -> {}
                    }
                }
            }
        }
    }

    companion object
}
