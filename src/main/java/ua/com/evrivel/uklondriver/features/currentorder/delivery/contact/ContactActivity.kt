/*
 * Shows an order's contact options as a Compose screen and carries out the driver's choice.
 * onCreate reads the order id, unread-messages flag and order type from the intent. It passes the
 * first two to the view model and renders the view model's state flow, sending group and item
 * clicks back to it. One-shot events from the view model's side-effect flow open chat, a phone
 * call or SMS. Every event then finishes the activity. onResume and onPause start and stop the
 * view model.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.contact

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.domain.OrderKind
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import delegates.viewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.theme.ComposeTheme

class ContactActivity : BaseComposeActivity() {

    private val viewModel: ContactViewModel by viewModel()

    /**
     * Kept in a field because the event collector needs it when opening chat; it stays UNSPECIFIED
     * if the extra is absent.
     */
    private var orderType: OrderKind = OrderKind.UNSPECIFIED

    @Composable
    private fun ContactContent() {
        val state by viewModel.stateFlow.collectAsState()
        ContactScreen(
            screenState = state,
            onGroupClick = viewModel::toggleGroup,
            onItemClick = { viewModel.onContactClicked(it) },
            onBackPressed = ::finish
        )
    }

    private fun handleNavigationEvents() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, so events are not acted
            // on in the background. It restarts on each return to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffectsFlow.collect(NavigationEventCollector(this@ContactActivity))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val orderId = intent.getStringExtra("ORDER_ID_EXTRA")
        val hasUnreadMessages = intent.getBooleanExtra("HAS_UNREAD_MESSAGES_EXTRA", false)

        // API 33 and up use the typed lookup, older versions a safe cast. A missing or wrongly
        // typed extra falls back to UNSPECIFIED.
        orderType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("EXTRA_ORDER_TYPE", OrderKind::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("EXTRA_ORDER_TYPE") as? OrderKind
            } ?: OrderKind.UNSPECIFIED

        // orderId may be null if the extra was not supplied.
        viewModel.setOrderInfo(orderId, hasUnreadMessages)

        handleNavigationEvents()

        setContent {
            ComposeTheme {
                ContactContent()
            }
        }
    }

    /**
     * Paired with onResume, so the view model is active only between resume and pause.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    private class NavigationEventCollector(
        private val activity: ContactActivity
    ) : FlowCollector<ContactViewModel.ContactEvent> {

        /**
         * Each branch ends by finishing the activity. OpenChat also forwards the order type stored
         * in onCreate.
         */
        override suspend fun emit(value: ContactViewModel.ContactEvent) {
            when (value) {
                is ContactViewModel.ContactEvent.Close -> {
                    activity.finish()
                }

                is ContactViewModel.ContactEvent.OpenChat -> {
                    Launcher.startChatActivity(activity, value.orderId, value.riderId, orderType = activity.orderType)
                    activity.finish()
                }

                is ContactViewModel.ContactEvent.Call -> {
                    Launcher.callPhone(activity, value.phoneNumber)
                    activity.finish()
                }

                is ContactViewModel.ContactEvent.Message -> {
                    Launcher.sendSms(activity, value.phoneNumber)
                    activity.finish()
                }
            }
        }
    }

    companion object
}
