/*
 * Hosts the courier messages screen in Compose, rendering the injected view model's messages with
 * a back action that closes the activity. onCreate starts observing the loading flow before
 * setting the content. Loading state drives the progress indicator.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.messages

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.courier.messages.CourierMessagesViewModel
import app.courier.messages.MessagesScreen
import org.kodein.di.instance
import kotlinx.coroutines.launch
import theme.ComposeTheme
import transitions.applyFinishTransition

class CourierMessagesActivity : BaseComposeActivity() {

    private val viewModel: CourierMessagesViewModel by instance()

    @Composable
    private fun CourierMessagesContent() {
        // collectAsState recomposes the screen each time the messages flow emits.
        val messages by viewModel.messages.collectAsState()

        MessagesScreen(
            messages = messages,
            onBack = { finish() },
        )
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so every finish path gets the transition.
        applyFinishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeLoading()

        setContent {
            ComposeTheme {
                CourierMessagesContent()
            }
        }
    }

    // Shows the progress indicator while the view model reports loading, only while started.
    private fun observeLoading() {
        lifecycleScope.launch {
            // Collection is cancelled on stop and starts again on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect { loading ->
                    showProgress(loading)
                }
            }
        }
    }
}
