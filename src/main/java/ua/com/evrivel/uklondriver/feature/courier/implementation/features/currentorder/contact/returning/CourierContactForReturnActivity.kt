/*
 * Shows a Compose screen for an order being returned, where the courier can go back, contact the
 * sender or contact the operator. onCreate takes the order id from the intent and hands it to the
 * view model, then collects the view model's navigation flow while the activity is at least
 * STARTED. The screen's callbacks go to the view model, which emits NavigationAction values. The
 * collector turns these into closing the screen, opening the sender contact or opening the
 * operator action flow. Other screens open it through the companion's start with an order id.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.returning

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.courier.navigation.CourierNavigator
import app.domain.OrderType2
import base.compose.BaseComposeActivity
import returncontact.CourierContactForReturnScreen
import courier.end.CourierEndType
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.returning.CourierContactForReturnViewModel.NavigationAction
import ui.theme.ComposeTheme

class CourierContactForReturnActivity : BaseComposeActivity() {

    private val viewModel: CourierContactForReturnViewModel by instance()

    // Closes this screen when the launched flow reports success
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::finishOnResultOk
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val orderId = intent.getStringExtra("extra_order_id")
        // Without an id the activity finishes, but finish() only schedules the close, so
        // observation and setContent below still run.
        if (orderId != null) viewModel.updateOrderId(orderId) else finish()

        observeNavigationAction()

        setContent {
            ComposeTheme {
                ContactForReturnContent()
            }
        }
    }

    @Composable
    private fun ContactForReturnContent() {
        CourierContactForReturnScreen(
            onBackPressed = viewModel::navigateBack,
            onContactWithSender = viewModel::contactWithSender,
            onContactWithOperator = viewModel::contactWithOperator
        )
    }

    private fun observeNavigationAction() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted when it starts again,
            // so navigation actions are only handled while it is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the operator route passes resultLauncher, so only that flow's result can
                // close this screen.
                viewModel.navigationFlow.collect { navigationAction ->
                    when (navigationAction) {
                        NavigationAction.ToBack -> finish()
                        is NavigationAction.ToContactWithSender -> CourierNavigator.openContact(
                            this@CourierContactForReturnActivity,
                            navigationAction.orderId,
                            OrderType2.SENDER_ONLY
                        )
                        is NavigationAction.ToContactWithOperator -> CourierNavigator.openOrderAction(
                            this@CourierContactForReturnActivity,
                            navigationAction.orderId,
                            CourierEndType.RETURNING,
                            resultLauncher
                        )
                    }
                }
            }
        }
    }

    /**
     * Any result other than RESULT_OK, such as the user cancelling, leaves this screen open.
     */
    private fun finishOnResultOk(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    companion object {

        /**
         * The extra key must match the one onCreate reads, or the new screen closes at once.
         */
        fun start(activity: Activity, orderId: String) {
            val intent = Intent(activity, CourierContactForReturnActivity::class.java)
                .putExtra("extra_order_id", orderId)
            activity.startActivity(intent)
        }
    }
}
