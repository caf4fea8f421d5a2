/*
 * Shows the details of one active courier bonus on a Compose screen. onCreate reads the bonus ID
 * from the intent and passes it to the view model. It then starts listening for navigation events
 * and sets the themed content. The screen draws the view model's state, and its back callback goes
 * to the view model. The activity closes when a ToBack event arrives.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.active

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import courier.bonus.callbacks.CourierBonusDetailsCallbacks
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import theme.ComposeTheme
import transition.applyExitTransition

class CourierActiveBonusDetailsActivity : BaseComposeActivity() {

    private val viewModel: CourierActiveBonusDetailsViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws if the ID_EXTRA string is absent, so the activity fails at
        // creation without an ID.
        val id: String = requireNotNull(intent.getStringExtra("ID_EXTRA"))

        viewModel.setup(id)
        observeNavigationActions()

        setContent {
            ComposeTheme {
                CourierActiveBonusDetailsContent()
            }
        }
    }

    @Composable
    private fun CourierActiveBonusDetailsContent() {
        // Recomposes the screen each time the state flow emits a new value.
        val state by viewModel.state.collectAsState()
        CourierActiveBonusDetailsScreen(
            viewState = state,
            callbacks = CourierBonusDetailsCallbacks(onBackClick = { viewModel.onBackPressed() })
        )
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Events are collected only while the activity is at least STARTED. Collection stops
            // when the activity is stopped and begins again when it returns.
            lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        is CourierActiveBonusDetailsViewModel.Event.ToBack -> {
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs on every finish call, including the one made for the ToBack event, so each close
        // gets the exit transition.
        applyExitTransition()
    }

    companion object
}
