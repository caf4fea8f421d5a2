/*
 * Shows the courier contact screen for one order. The companion's open puts an order id and a
 * contact mode into the launching intent; onCreate reads them back, falling back to the default
 * mode, and hands them to the injected view model before setting the Compose content. The screen
 * renders the view model's state and forwards contact clicks and back presses to it. Effects are
 * collected only while the activity is started: the dial and message effects pass the phone number
 * to notificationClickHandler, and every effect finishes the activity.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import org.kodein.di.instance
import courier.contact.ui.CourierContactScreen
import ui.theme.ComposeTheme
import app.domain.OrderType2 as ContactsMode
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch

internal class CourierContactActivity : BaseComposeActivity() {

    private val viewModel: ContactScreen by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when the intent carries no id; the value goes to setOrderInfo as is.
        val orderId = intent.getStringExtra(ORDER_ID_EXTRA)
        // The typed getSerializableExtra overload exists only from API 33; older versions use the
        // untyped call with a safe cast, so a missing or wrong-typed extra becomes null and then
        // the default mode.
        val contactsMode = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                intent.getSerializableExtra(CONTACTS_MODE_EXTRA, ContactsMode::class.java)
            }

            else -> {
                intent.getSerializableExtra(CONTACTS_MODE_EXTRA) as? ContactsMode
            }
        } ?: ContactsMode.getDefault()

        viewModel.setOrderInfo(orderId, contactsMode)

        setContent {
            ComposeTheme {
                ContactContent()
            }
        }

        handleNavigationEvents()
    }

    @Composable
    private fun ContactContent() {
        val state by viewModel.state.collectAsState()

        CourierContactScreen(
            screenState = state,
            onContactClick = viewModel::onContactClicked,
            onBackPressed = ::finish,
        )
    }

    private fun handleNavigationEvents() {
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts on the next start, so effects are
            // not handled while the activity is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is ContactScreen.Effect.NavigateToDial -> {
                            notificationClickHandler.openBrowserUrl(this@CourierContactActivity, event.phoneNumber)
                            finish()
                        }

                        is ContactScreen.Effect.NavigateToSendMessage -> {
                            notificationClickHandler.openDeepLink(this@CourierContactActivity, event.phoneNumber)
                            finish()
                        }

                        is ContactScreen.Effect.Close -> finish()
                    }
                }
            }
        }
    }

    companion object {
        private const val ORDER_ID_EXTRA = "ORDER_ID_EXTRA"
        private const val CONTACTS_MODE_EXTRA = "CONTACTS_MODE_EXTRA"

        /**
         * Writes both extras that onCreate reads; the mode is stored as a Serializable.
         */
        fun open(activity: Activity, orderId: String, contactsMode: ContactsMode) {
            val intent = Intent(activity, CourierContactActivity::class.java).apply {
                putExtra(ORDER_ID_EXTRA, orderId)
                putExtra(CONTACTS_MODE_EXTRA, contactsMode)
            }

            activity.startActivity(intent)
        }
    }
}
