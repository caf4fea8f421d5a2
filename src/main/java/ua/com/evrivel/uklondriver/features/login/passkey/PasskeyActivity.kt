/*
 * Runs the passkey creation screen. It reads the login type from the intent, passes it to the view
 * model, and then reacts to four view-model streams. Effects close the screen or route to courier
 * login or the driver main screen, forwarding the intent extras. Progress toggles the loader, a
 * created event posts a message, and each non-null creation request goes to the repository, whose
 * result returns to the view model as an action.
 */
package ua.com.evrivel.uklondriver.features.login.passkey

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.platform.PasskeyRepository
import driver.navigation.LoginType
import courier2.PasskeyEvent
import kotlinx.coroutines.launch
import login.LoginRouter
import messages.ActionLabelMessage
import navigator.DriverNavigator
import org.kodein.di.instance
import ui.theme.ComposeTheme

class PasskeyActivity : BaseComposeActivity() {

    private val viewModel: PasskeyViewModel by instance()
    private val courierFeatureLauncher: LoginRouter by instance()
    private val passkeyManager: PasskeyRepository by instance()
    override val fullscreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to the view model instead of finishing directly, so closing happens
        // through CloseEffect like every other exit.
        addBackCallbackWithDefaults {
            viewModel.onEvent(PasskeyAction.BackClickedAction)
        }

        // The typed getSerializableExtra overload exists only from API 33
        val authType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("AUTH_TYPE", LoginType::class.java)
        } else {
            // A missing extra or one of another type gives null, and setNavigationType receives that
            // null.
            intent.getSerializableExtra("AUTH_TYPE") as? LoginType?
        }
        // The type is handed over before any of the collectors below are launched.
        viewModel.setNavigationType(authType)
        handleNavigation()
        handleLoader()
        handlePasskeyCreatedNotification()
        observePickPasskeyCredentialManager()

        setContent {
            ComposeTheme {
                CreatePasskeyScreen(viewModel = viewModel)
            }
        }
    }

    private fun handleNavigation() {
        lifecycleScope.launch {
            // Collection stops when the activity is stopped and restarts from scratch on each
            // start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    when (it) {
                        PasskeyEffect.CloseEffect -> finish()

                        PasskeyEffect.NavigateToDeliveryMainActivityEffect -> {
                            // intent.extras still holds the AUTH_TYPE entry along with whatever
                            // bundle the caller merged in, so the next screen receives both.
                            val properties = LoginRouter.LoginProperties(extras = intent.extras)
                            courierFeatureLauncher.openLogin(this@PasskeyActivity, properties)
                            finish()
                        }

                        PasskeyEffect.NavigateToDriverMainActivityEffect -> {
                            DriverNavigator.startDriverMainActivity(this@PasskeyActivity, extras = intent.extras)
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun handleLoader() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { isProgress ->
                    showProgress(isProgress = isProgress)
                }
            }
        }
    }

    private fun handlePasskeyCreatedNotification() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when(event) {
                        PasskeyEvent.PASSKEY_CREATED -> {
                            // Only PASSKEY_CREATED produces a message; every other event is
                            // ignored.
                            notificator.post(ActionLabelMessage(this@PasskeyActivity))
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun observePickPasskeyCredentialManager() {
        lifecycleScope.launch {
            // CREATED rather than STARTED keeps this collector alive until the activity is
            // destroyed, so a createPasskey call is not cancelled when the screen merely stops.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.createPasskeyOptions.collect {
                    // Null values mean there is no pending request and are skipped.
                    it?.let { request ->
                        val result = passkeyManager.createPasskey(
                            this@PasskeyActivity,
                            request.requestJson
                        )
                        // The view model decides the next step from the outcome of the creation
                        // call.
                        viewModel.onEvent(PasskeyAction.CreatePasskeyResultAction(result))
                    }
                }
            }
        }
    }

    companion object Launcher {
        fun start(activity: Activity, navigationType: LoginType, extras: Bundle?) {
            val intent = Intent(activity, PasskeyActivity::class.java)
            // This key must match the one read back in onCreate.
            intent.putExtra("AUTH_TYPE", navigationType)
            // putExtras runs after AUTH_TYPE is set, so a caller bundle containing its own
            // AUTH_TYPE entry replaces the value written above.
            extras?.let { bundle ->
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }
    }
}
