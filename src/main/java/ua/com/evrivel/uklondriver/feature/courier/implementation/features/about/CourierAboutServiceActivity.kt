package ua.com.evrivel.uklondriver.feature.courier.implementation.features.about

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.notification2.viewModel
import kotlinx.coroutines.launch
import theme.ComposeTheme

class CourierAboutServiceActivity : BaseComposeActivity() {

    private val viewModel: AboutScreen by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeNavigationActions()

        setContent {
            // Reading the collected state here recomposes the screen each time the view model
            // emits a new state.
            val state = viewModel.viewState.collectAsState().value
            ComposeTheme {
                AboutScreenContent(
                    state = state,
                    onMainInfoClicked = viewModel::onMainInfoClicked,
                    onSocialMediaClicked = viewModel::onSocialMediaClicked,
                    onLegalInfoClicked = viewModel::onLegalInfoClicked,
                    onBackClicked = ::finish
                )
            }
        }
    }

    /**
     * Call once per onCreate; each call launches another collector, so events would be handled
     * twice.
     */
    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least started and is cancelled on
            // stop, so navigation such as opening another app never fires in the background; it
            // restarts on each return to started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvents.collect { event ->
                    when (event) {
                        is AboutScreen.NavigationEvent.OpenUrlEvent -> {
                            notificationClickHandler.openEmailComposer(
                                this@CourierAboutServiceActivity,
                                event.email
                            )
                        }

                        is AboutScreen.NavigationEvent.ShowMessageEvent -> {
                            notificationClickHandler.dialNumber(
                                this@CourierAboutServiceActivity,
                                event.phone
                            )
                        }

                        is AboutScreen.NavigationEvent.FinishEvent -> finish()
                    }
                }
            }
        }
    }

}
