/*
 * Hosts the messages screen, where Compose renders the view model's UI state and paged messages
 * and sends user actions back as view-model calls. onCreate also starts three collectors, for
 * loading, screen-capture restriction and navigation events. Each collector runs only while the
 * activity is at least STARTED. The view model is the one state source shared by the UI and all
 * collectors.
 */
package ua.com.evrivel.uklondriver.features.messages

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.dialog.BaseActivity
import bh.e_2
import gh.d_2
import gh.r_2
import kotlinx.coroutines.launch
import navigation.Navigator
import theme.AppTheme
import ui.MessagesScreen
import ui.MessagesScreenActions
import utils.applyFinishTransition
import utils.restrictScreenCapture

class MessagesActivity : BaseActivity() {
    override val analyticsScreenName = "notifications"

    // Resolved lazily from the DI container by its generic type token
    private val viewModel: MessagesViewModel by e_2.a(
        this,
        d_2(r_2.d(MessagesViewModelKey().a()), MessagesViewModel::class.java),
        null,
    )

    /**
     * The transition is applied after super.finish(), so it also runs when a FinishScreenEvent
     * triggers finish().
     */
    override fun finish() {
        super.finish()
        applyFinishTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(displayUnleashBanner = false) {
                MessagesContent()
            }
        }
        // Each repeatOnLifecycle block cancels collection when the activity stops and restarts it
        // on every return to STARTED, so flows are collected again after backgrounding.
        observeLoading()
        observeScreenCaptureRestriction()
        handleNavigationEvents()
    }

    /**
     * The new intent itself is not passed along; the view model is only told that one arrived.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.onNewIntent()
    }

    @Composable
    private fun MessagesContent() {
        // collectAsState recomposes the screen on every uiState emission, while each state's
        // paging flow is collected into lazy items.
        val uiState by viewModel.uiState().collectAsState()
        MessagesScreen(
            state = uiState.contentState(),
            messages = uiState.messages().collectAsLazyPagingItems(),
            events =
                MessagesScreenActions(
                    onBackPressed = viewModel::onBackPressed,
                    onNewMessageClicked = viewModel::onNewMessageClicked,
                    onTopMessageDisplayed = viewModel::onTopMessageDisplayed,
                ),
        )
    }

    private fun handleNavigationEvents() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvents().collect { event ->
                    when (event) {
                        MessagesViewModel.MessagesEvent.FinishScreenEvent -> finish()
                        MessagesViewModel.MessagesEvent.OpenNewMessageEvent ->
                            Navigator.openNewMessageScreen(this@MessagesActivity)
                    }
                }
            }
        }
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading().collect {
                    showLoading(isLoading = it)
                }
            }
        }
    }

    private fun observeScreenCaptureRestriction() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenCaptureRestriction().collect {
                    // Only true values act, so a later false emission leaves an earlier
                    // restriction in place.
                    if (it) {
                        restrictScreenCapture(this@MessagesActivity)
                    }
                }
            }
        }
    }
}
