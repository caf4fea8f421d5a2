/*
 * Hosts the courier info screen. start packs an ActivityPointType into the launch Intent as its
 * Int value. onCreate reads that value back and passes the decoded type to the injected view
 * model's setup, then renders CourierInfoScreen from the view model's state flow. User taps travel
 * back to the view model through Callbacks. The view model replies with ScreenAction events, which
 * the activity collects while started; each event either finishes the activity or opens a support
 * chat. Navigation collection is launched before setup and setContent run.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.info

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
import app.courier.navigation.ActivityPointType
import org.kodein.di.instance
import theme.ComposeTheme

class CourierInfoActivity : BaseComposeActivity() {

    companion object Launcher {

        /**
         * The type travels as its Int value, and onCreate maps it back with
         * ActivityPointType.fromValue.
         */
        fun start(activity: Activity, courierInfoType: ActivityPointType) {
            Intent(activity, CourierInfoActivity::class.java).apply {
                putExtra(TYPE_EXTRA, courierInfoType.value)
                activity.startActivity(this)
            }
        }
    }

    // region Presenter --------------------------------------------------------------------------------------------------------------------

    private val viewModel: CourierInfoViewModel by instance()

    // endregion

    // region Compose UI methods -----------------------------------------------------------------------------------------------------------

    @Composable
    private fun CourierInfoContent() {
        // collectAsState recomposes this content whenever stateFlow emits, always drawing the
        // latest ViewState.
        val state by viewModel.stateFlow.collectAsState()

        CourierInfoScreen(
            state,
            Callbacks(
                onBackClicked = viewModel::onBackPressed,
                onActionClicked = viewModel::onActionPressed,
            ),
        )
    }

    // endregion

    // region Navigation Callbacks Block ---------------------------------------------------------------------------------------------------

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection stops when the activity falls below STARTED and restarts each time it
            // returns, so finish or chat navigation never runs while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect {
                    // ToBack closes this activity. ToDetailsAction opens the support chat, using
                    // this activity as context and the URL carried by the event.
                    when (it) {
                        is CourierInfoViewModel.ScreenAction.ToBack -> finish()
                        is CourierInfoViewModel.ScreenAction.ToDetailsAction -> notificationClickHandler
                            .openSupportChat(this@CourierInfoActivity, it.url)
                    }
                }
            }
        }
    }

    // endregion

    // region Overrides --------------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeNavigationActions()
        // If the extra is missing, getIntExtra yields 0 and fromValue(0) is used. The resulting
        // type therefore depends on how ActivityPointType maps 0.
        viewModel.setup(ActivityPointType.fromValue(intent.getIntExtra(TYPE_EXTRA, 0)))
        setContent { ComposeTheme { CourierInfoContent() } }
    }

    // endregion
}

/**
 * The single key shared by start and onCreate. Both must use it, or the type is lost and the
 * default of 0 applies.
 */
private const val TYPE_EXTRA = "TYPE_EXTRA"
