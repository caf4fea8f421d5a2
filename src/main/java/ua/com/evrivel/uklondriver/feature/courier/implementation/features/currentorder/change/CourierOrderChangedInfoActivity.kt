/*
 * Hosts a Compose screen telling the courier about a changed order, shown over the lock screen.
 * The screen is drawn from the view model's state, and clear, back and dialog-close actions are
 * forwarded to the view model. While the activity is at least started, it collects the view
 * model's finish events and loading flag.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.callbacks.ClearBackCallbacks
import app.ui2.ViewUtils
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ui.theme.ComposeTheme

class CourierOrderChangedInfoActivity : BaseComposeActivity() {

    /**
     * Resolved through Kodein injection by instance().
     */
    private val viewModel: CourierOrderChangedInfoViewModel by instance()

    @Composable
    private fun CourierOrderChangedInfoContent() {
        val viewState by viewModel.viewStateFlow.collectAsState()
        CourierOrderChangedInfoScreen(
            viewState = viewState,
            callbacks = ClearBackCallbacks(
                onClearClicked = viewModel::onClearClicked,
                onBackPressed = viewModel::onBackClicked
            )
        )
        // Drawn next to the screen and driven by viewState.dialogState, so the dialog shows
        // whenever that state asks for it.
        HandleDialogs(
            state = viewState.dialogState,
            onDialogClosed = viewModel::onReturningDescriptionDialogClose
        )
    }

    private fun observeNavigationEvents() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and relaunched when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        // Finish is the only event handled, and it closes this activity.
                        CourierOrderChangedInfoViewModel.Event.Finish -> finish()
                    }
                }
            }
        }
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoadingFlow.collect { showProgress(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done before the observers start and the content is set.
        ViewUtils.showOverLockScreen(this)
        observeNavigationEvents()
        observeLoading()
        setContent { ComposeTheme { CourierOrderChangedInfoContent() } }
    }
}
