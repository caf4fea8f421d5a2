/*
 * Hosts a Compose screen that explains account deletion, feeding the view model's screen state
 * into the UI and handing user events back to it. Effects from the view model are collected
 * separately and turned into closing the screen, launching the deletion activity or opening a web
 * link.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountinfo

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ui.theme.ComposeTheme

class DeleteAccountInfoActivity : BaseComposeActivity() {

    private val viewModel: DeleteAccountInfoViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A back press is sent to the view model as an event rather than finishing directly, so
        // the Close effect decides when the screen ends.
        addBackCallbackWithDefaults { viewModel.onEvent(DeleteAccountInfoContract.Event.BackClicked) }

        observeEffects()

        setContent {
            // The screen recomposes whenever the view model's state flow emits.
            val screenState by viewModel.screenState.collectAsState()

            ComposeTheme {
                DeleteAccountInfoScreen(
                    screenState = screenState,
                    onEvent = viewModel::onEvent
                )
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts each time it
            // returns, so navigation is not launched while the activity is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->

                    when (effect) {
                        DeleteAccountInfoEffect.Close -> finish()

                        is DeleteAccountInfoEffect.NavigateToDeleteAccount -> {
                            // The region id is passed through unchanged, including null.
                            Launcher.startDeleteAccountActivity(
                                this@DeleteAccountInfoActivity,
                                effect.regionId
                            )
                        }

                        is DeleteAccountInfoEffect.NavigateToWebActivity -> {
                            Launcher.openUrl(
                                this@DeleteAccountInfoActivity,
                                effect.link
                            )
                        }
                    }
                }
            }
        }
    }
}
