/*
 * Shows the details of one archived courier bonus, chosen by an id passed in the launching intent.
 * onCreate reads that id, asks the view model to load it, starts listening for navigation events
 * and then sets the Compose content. The content draws the view model's state and sends back
 * presses to the view model, whose ToBack event closes the activity.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.archive

import android.app.Activity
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

import org.kodein.di.instance

import ui.theme.ComposeTheme

class CourierArchiveBonusDetailsActivity : BaseComposeActivity() {

  private val viewModel: CourierArchiveBonusDetailsViewModel by instance()

   @Composable
    private fun CourierArchiveBonusDetailsContent() {
        // Each new state value triggers recomposition of the screen.
        val state by viewModel.state.collectAsState()
        CourierArchiveBonusDetailsScreen(
            viewState = state,
            onBackPressed = { viewModel.onBackPressed() }
        )
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least started, and restarts each time
            // it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigation.collect { action ->
                    when (action) {
                        is CourierArchiveBonusDetailsViewModel.Event.ToBack -> finish()
                    }
                }
            }
        }
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the activity was launched without the extra, for example not through start.
        val requireId = requireNotNull(intent.getStringExtra(ID_EXTRA))
        viewModel.loadArchiveBonus(requireId)
        observeNavigationActions()

        setContent {
            ComposeTheme {
                CourierArchiveBonusDetailsContent()
            }
        }
    }

    companion object {

        private const val ID_EXTRA = "ID_EXTRA"

        /**
         * Stores calculationId under the same key that onCreate reads.
         */
        fun start(activity: Activity, calculationId: String) {
            val intent = Intent(activity, CourierArchiveBonusDetailsActivity::class.java).apply {
                putExtra(ID_EXTRA, calculationId)
            }
            activity.startActivity(intent)
        }
    }
  
}
