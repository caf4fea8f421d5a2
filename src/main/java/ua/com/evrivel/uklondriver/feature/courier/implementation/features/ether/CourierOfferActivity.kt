/*
 * Shows a courier order offer in Compose, backed by a view model obtained via dependency
 * injection. onCreate routes back presses to the view model and collects its effects and progress
 * only while started. It then cancels the courier notification, loads the offer for the intent's
 * order id, and sets the content. A Close effect finishes the screen, while NavigateToOrderDetails
 * finishes it and opens the current order.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import app.courier.navigation.CourierNavigator
import org.kodein.di.instance
import theme.ComposeTheme
import utils.showOverLockScreen

internal class CourierOfferActivity : BaseComposeActivity() {

    companion object {
        fun createIntent(context: Context, orderId: String): Intent {
            return Intent(context, CourierOfferActivity::class.java).apply {
                putExtra(KEY_ORDER_ID, orderId)
                // NEW_TASK lets callers without an activity context start this screen; CLEAR_TOP
                // reuses an existing instance in the task and clears anything above it.
                addFlags((Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }

        private const val KEY_ORDER_ID = "order_id"
    }

    private val viewModel: CourierOfferViewModel by instance()

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and restarts on the next start,
            // so effects are never handled while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is CourierOfferEvent.Close -> finish()
                        is CourierOfferEvent.NavigateToOrderDetails -> showMessageAndFinish(effect.orderId)
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect {
                    showProgress(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addBackCallbackWithDefaults { viewModel.onEvent(CourierOrderIntent.BackClicked) }

        observeEffects()
        observeProgress()

        CourierNavigator.CourierNotifier.cancelNotification(this)
        // The extra may be null if the intent lacks it; it is passed through unchanged.
        viewModel.loadOrderOffer(orderId = intent.getStringExtra(KEY_ORDER_ID))

        setContent {
            ComposeTheme {
                CourierOfferContent(viewModel = viewModel)
            }
        }

        showOverLockScreen()
    }

    private fun showMessageAndFinish(orderId: String) {
        // finish() only schedules destruction, so this activity still serves as the context for
        // opening the order.
        finish()
        CourierNavigator.openCurrentOrder(this, orderId)
    }
}
