/*
 * Shows a courier two ways to handle a delivery that must be returned: open a chat with the
 * order's creator, or send a "not delivered" ticket. Both actions go to the view model, and the
 * order and creator ids come from intent extras. The screen collects the view model's state and
 * shows its progress flag and dialog. The chat path closes the screen only when both extras are
 * present.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.contact

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.domain.OrderKind
import app.network.base.ProgressView
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import org.kodein.di.instance
import ui.theme.ComposeTheme

class ContactForReturnActivity : BaseComposeActivity() {

    /**
     * Resolved through the Kodein instance delegate, so the activity and its composables share one
     * view model object.
     */
    private val viewModel: ContactForReturnViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ComposeTheme { ContactForReturnContent() } }
    }

    @Composable
    private fun ContactForReturnContent() {
        val state by viewModel.state.collectAsState()

        // Keyed on the flag, so showProgress runs once per change of the value rather than on
        // every recomposition.
        LaunchedEffect(state.showProgress) { showProgress(state.showProgress) }

        ContactForReturnScreen(
            onBackPressed = ::finish,
            onContactWithCustomer = ::openChatWithCreator,
            onContactWithOperator = ::sendTicket
        )

        // Closing a dialog clears it in the view model, while onCloseScreen finishes the activity.
        HandleDialogs(dialog = state.dialog, onCloseDialog = viewModel::onCloseDialog, onCloseScreen = ::finish)
    }

    private fun openChatWithCreator() {
        // Logged before the extras are checked, so the click is recorded even when no chat opens.
        viewModel.onOpenChatClicked()
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        val creatorId = intent.getStringExtra(EXTRA_CREATOR_ID)

        // Both ids must be non-null and non-empty; otherwise nothing happens and the screen stays
        // open.
        if (!orderId.isNullOrEmpty() && !creatorId.isNullOrEmpty()) {
            Launcher.startChatActivity(this, orderId, creatorId, orderKind = OrderKind.DELIVERY)
            finish()
        }
    }

    private fun sendTicket() {
        // A missing extra passes null, which the view model drops after logging the click.
        viewModel.onDeliveryWasNotSentClicked(orderId = intent.getStringExtra(EXTRA_ORDER_ID))
    }

    companion object {

        private const val EXTRA_ORDER_ID = "extra_order_id"
        private const val EXTRA_CREATOR_ID = "extra_creator_id"
    }
}
