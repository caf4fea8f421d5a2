/*
 * Shows a Compose screen about the courier service and sends the user's taps to the view model. A
 * separate coroutine handles one-off navigation events from that same view model. onCreate starts
 * watching for events before it sets the content. The Back button and the Close event both finish
 * the activity.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.about

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import theme.ComposeTheme

class CourierAboutServiceActivity : BaseComposeActivity() {

    /**
     * Kodein resolves this on first access, which happens inside onCreate.
     */
    private val viewModel: AboutScreen by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeNavigationActions()

        setContent {
            // collectAsState recomposes the screen each time the view model's state emits a new
            // value.
            val state = viewModel.state.collectAsState().value
            ComposeTheme {
                CourierAboutServiceScreen(
                    viewState = state,
                    onMainInfoClicked = { viewModel.onMainInfoClicked(it) },
                    onSocialNetworkClicked = { viewModel.onSocialMediaClicked(it) },
                    onLegalInfoClicked = { viewModel.onLegalInfoClicked(it) },
                    onBackPressed = ::finish
                )
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and started again on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is AboutScreen.NavigationEvent.NavigateToSocialMedia -> {
                            // The event's url is passed along with this activity as the context.
                            notificationClickHandler.openEmailComposer(
                                this@CourierAboutServiceActivity,
                                event.url
                            )
                        }

                        is AboutScreen.NavigationEvent.NavigateToBrowserActivity -> {
                            notificationClickHandler.openSupportChat(
                                this@CourierAboutServiceActivity,
                                event.url
                            )
                        }

                        is AboutScreen.NavigationEvent.Close -> finish()
                    }
                }
            }
        }
    }

}
