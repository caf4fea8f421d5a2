/*
 * Shows the about-service screen and turns the view model's one-shot events into navigation. The
 * screen is drawn in the app theme from the view model's state, and a Callbacks bundle routes
 * clicks back to the view model. The view model answers through viewEvents, which observeEvents
 * maps to Launcher calls that open URLs, send email or start the main activity. The bottom sheet's
 * state lives in the composition, and coroutines launched in the remembered scope show and hide
 * it.
 */
package ua.com.evrivel.uklondriver.features.about

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import app.locale.getStringSafe
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ui.theme.ComposeTheme

class AboutServiceActivity : BaseComposeActivity() {
    private val viewModel: AboutServiceViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Recomposes the screen each time the view model emits a new state.
            val state = viewModel.state.collectAsState()

            ComposeTheme {
                val scope = rememberCoroutineScope()
                val bottomSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden
                )

                // Closing the sheet both starts the hide animation and tells the view model that
                // feedback was sent. The hide runs in a launched coroutine, so the view model call
                // does not wait for the animation.
                val callbacks = getCallbacks(
                    openBottomSheet = { scope.launch { bottomSheetState.show() } },
                    closeBottomSheet = {
                        scope.launch { bottomSheetState.hide() }
                        viewModel.onFeedbackSendClicked()
                    }
                )

                AboutServiceScreen(state.value, bottomSheetState, callbacks)
            }
        }
        observeEvents()
    }

    @Composable
    private fun getCallbacks(
        openBottomSheet: () -> Unit,
        closeBottomSheet: () -> Unit
    ): Callbacks {
        // Back press calls finish directly and does not go through the view model.
        return Callbacks(
            onMainInfoClicked = viewModel::onHelpMainInfoClicked,
            onSocialNetworkClicked = viewModel::onSocialNetworkClicked,
            onLegalInfoClicked = viewModel::onLegalInfoClicked,
            openBottomSheet = openBottomSheet,
            startDemoClicked = viewModel::startDemoClicked,
            closeBottomSheet = closeBottomSheet,
            onFeedbackItemPicked = viewModel::onFeedbackItemPicked,
            onBackPressed = ::finish
        )
    }

    private fun observeEvents() {
        // The activity is the lifecycle owner, so events arrive only while it is active.
        viewModel.viewEvents.observe(this) {
            when (it) {
                is AboutServiceViewModel.ViewEvent.OpenSocialNetworkEvent -> Launcher.openUrlWithFallback(this, it.url)
                is AboutServiceViewModel.ViewEvent.SendEmailEvent -> {
                    // The main activity is started before the email intent is sent.
                    Launcher.startMainActivity(this)
                    // The subject fills the format string with the prefix and the text looked up
                    // from subjectResId.
                    val subject = getString(R.string.about_service_screen_feedback_form_email_subject, it.subjectPrefix, getStringSafe(this, it.subjectResId))
                    Launcher.sendEmail(this, it.email, it.techInfo, subject)
                }
                // StartDemoEvent is matched by equality rather than `is`, because it is a single
                // object with no fields.
                AboutServiceViewModel.ViewEvent.StartDemoEvent -> Launcher.startMainActivityForDemoOnboarding(this)
                is AboutServiceViewModel.ViewEvent.ShowUrlEvent -> Launcher.openUrl(this, it.url)
            }
        }
    }
}
